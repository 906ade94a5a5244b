/*
 * MediaLoader load-status listener whose error, completion and cancel callbacks all do nothing, so
 * preload outcomes are ignored.
 */
package app.home.videocard;

import com.aliyun.loader.MediaLoader;

public final class EmptyLoadStatusListener implements MediaLoader.OnLoadStatusListener {
    @Override
    public final void onError(String str, int i, String str2) {
    }

    @Override
    public final void onCompleted(String str) {
    }

    @Override
    public final void onCanceled(String str) {
    }
}
