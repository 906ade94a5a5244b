/*
 * Runs on the UI thread with a UrlResultHandler's message. On a first attempt whose message
 * contains one of three fixed markers, it logs out through the routed ILoginService and plays the
 * episode again. In every other case it shows the message as a toast, or a fixed fallback text
 * when the message is empty.
 */
package app.mibenor.listeners;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.player.mibenor.MibeNorActivity;
import util.AppUtils;

public final class PlaybackErrorTask implements Runnable {
    public final UrlResultHandler owner;
    public final boolean isRetry;
    public final String message;
    public final AlbumDetailDataBean.VideoEpisodeInfoBean episode;

    public PlaybackErrorTask(UrlResultHandler urlResultHandler, boolean isRetry, String message, AlbumDetailDataBean.VideoEpisodeInfoBean videoEpisodeInfoBean) {
        this.owner = urlResultHandler;
        this.isRetry = isRetry;
        this.message = message;
        this.episode = videoEpisodeInfoBean;
    }

    @Override
    public final void run() {
        MibeNorActivity mibeNorActivity = this.owner.activity;
        boolean isRetry = this.isRetry;
        String message = this.message;
        // Marker matching is skipped when isRetry is true, so a task built as a retry always ends
        // in the toast.
        if (!isRetry && message != null && (message.contains("\u767b\u5f55\u5df2\u5931\u6548") || message.contains("\u672a\u767b\u5f55") || message.contains("10001"))) {
            ARouter.getInstance().navigation(ILoginService.class).logout();
            int mode = MibeNorActivity.defaultMode;
            // The second argument to playEpisode is true.
            mibeNorActivity.playEpisode(this.episode, true);
            return;
        }
        // Null and empty messages both fall back to the fixed text.
        AppUtils.showToast(mibeNorActivity, TextUtils.isEmpty(message) ? "\u83b7\u53d6\u64ad\u653e\u5730\u5740\u5931\u8d25" : message);
    }
}
