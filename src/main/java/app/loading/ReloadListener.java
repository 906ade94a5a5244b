/*
 * Routes a LoadSir reload tap to the owning screen's onRetry, choosing the target by kind.
 */
package app.loading;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.io.Serializable;

import app.base.BaseFragment;

/**
 * LoadSir 的重试回调，按类型转发给 LoadingActivity 或 BaseFragment。
 */
public final class ReloadListener implements Callback.OnReloadListener, Serializable {

    public final int kind;          // 回调类型：0 为 LoadingActivity，其余为 BaseFragment
    public final Object actor;      // 持有目标 Activity/Fragment

    public ReloadListener(int kind, Object actor) {
        this.kind = kind;
        this.actor = actor;
    }

    @Override
    public void onReload(View view) {
        // Kind 0 expects a LoadingActivity and any other value a BaseFragment; an actor of the
        // wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                ((LoadingActivity) actor).onRetry();
                break;
            default:
                ((BaseFragment) actor).onRetry();
                break;
        }
    }
}
