/*
 * Runnable that shows a short toast and, for kind 0, also hides the holder's container and passes
 * the holder's key, target and context to its handler. kind is fixed at construction and picks the
 * branch.
 */
package app.util6;

import com.tencent.smtt.sdk.ResultTarget;

import result.ResultHolder;

public final class ToastRunnable implements Runnable {

    public final int kind;
    public final ResultHolder holder;

    public ToastRunnable(ResultHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ResultHolder loc = holder;
                android.widget.Toast.makeText((android.content.Context) loc.context, "", android.widget.Toast.LENGTH_SHORT).show();
                ((android.widget.RelativeLayout) loc.container).setVisibility(android.view.View.INVISIBLE);
                ((com.google.gson.internal.f_2) loc.handler).a((String)loc.key, (ResultTarget)loc.target, (android.content.Context)loc.context, com.google.gson.internal.f_2.c);
                break;
            default:
                android.widget.Toast.makeText((android.content.Context) holder.context, "", android.widget.Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
