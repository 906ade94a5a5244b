/*
 * Holds the activity, retry flag and episode for one URL request. On a result, it posts a
 * PlaybackErrorTask to the UI thread carrying those values and the returned string.
 */
package app.mibenor.listeners;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.player.mibenor.MibeNorActivity;

public final class UrlResultHandler {
    public final MibeNorActivity activity;
    public final boolean isRetry;
    public final AlbumDetailDataBean.VideoEpisodeInfoBean episode;

    public UrlResultHandler(MibeNorActivity activity, String playKey, String name, boolean isRetry, AlbumDetailDataBean.VideoEpisodeInfoBean episode) {
        this.activity = activity;
        this.isRetry = isRetry;
        this.episode = episode;
    }

    public final void onUrlResolved(String mediaUrl) {
        // The returned string becomes the task's message, so the task's marker checks and toast
        // apply to it.
        PlaybackErrorTask uiTask = new PlaybackErrorTask(this, this.isRetry, mediaUrl, this.episode);
        this.activity.runOnUiThread(uiTask);
    }
}
