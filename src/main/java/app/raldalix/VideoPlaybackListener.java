/*
 * Bridges ARPlayerManager callbacks to VideoPlayActivityNew. Each callback wraps its data in a
 * Runnable and hands it to runOnUiThread, so the view updates run on the UI thread whichever
 * thread the player calls from.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 播放监听器
 */
public final class VideoPlaybackListener implements com.jaldavan.arplayer.ARPlayerManager.PlaybackListener {

    public final VideoPlayActivityNew activity;

    public VideoPlaybackListener(VideoPlayActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackError(androidx.media3.common.PlaybackException e) {
        VideoPlayActivityNew a = this.activity;
        // Errors are ignored unless AR mode is active; otherwise the retry sequence starts with
        // action 0.
        if (!a.arModeActive) {
            return;
        }
        com.jaldavan.arplayer.RaldaLixDiagLog.logError("VideoPlay.Exo.onPlaybackError", e.getErrorCodeName(), e);
        a.runOnUiThread(new PlaybackRetryRunnable(this, 0));
    }

    @Override
    public final void onStateChanged(boolean playing, long position, long duration) {
        // Action 0 selects the VideoPlayActivityNew branch of the runnable, which matches this
        // listener's type.
        PlaybackStateRunnable r = new PlaybackStateRunnable(this, position, duration, 0);
        activity.runOnUiThread(r);
    }

    @Override
    public final void onVideoFormatReady(int width, int height) {
        VideoFormatReadyRunnable r = new VideoFormatReadyRunnable(this, width, height, 0);
        activity.runOnUiThread(r);
    }
}
