/*
 * Receives MediaLoader results for the preloader and logs them. Completion and error both move the
 * preloader on to its next video, while a cancel only logs, which ends the chain.
 */
package featured.player.callbacks;

import android.util.Log;

import com.aliyun.loader.MediaLoader;

public final class PreloadStatusListener implements MediaLoader.OnLoadStatusListener {

    public final PlayerPreloader preloader;

    public PreloadStatusListener(PlayerPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public final void onCanceled(String url) {
        Log.d("FeaturedPlay", "AliPlayerPreload->onCanceled()  url=" + url);
    }

    @Override
    public final void onCompleted(String id) {
        Log.d("FeaturedPlay", "AliPlayerPreload->onCompleted()  url=" + id);

        PlayerPreloader.loadNext(preloader);
    }

    @Override
    public final void onError(String url, int code, String msg) {
        Log.e("FeaturedPlay", "AliPlayerPreload->onError()  url=" + url + " code=" + code + " msg=" + msg);
        // An error does not stall the chain; the failed URL is simply passed over.
        PlayerPreloader.loadNext(preloader);
    }
}
