/*
 * Reacts on the UI thread to the player reporting the video's width and height. For either
 * activity, it detects a ThreeDFormat from the two sizes, logs it, writes a "WxH | format" label
 * and refreshes the mode labels. It then forwards the size and format to the glasses output once
 * one can be found.
 */
package app.raldalix;

import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.player.VideoPlayActivityNew;

import app.mibenor.listeners.RaldaLixListener;

/**
 * VideoPlayActivityNew / MibeNorActivity 格式就绪通知 Runnable
 */
public final class VideoFormatReadyRunnable implements Runnable {

    /**
     * 0 expects a VideoPlaybackListener and any other value an RaldaLixListener. A listener of
     * the wrong type makes the cast throw.
     */
    public final int action;
    public final com.jaldavan.arplayer.ARPlayerManager.PlaybackListener listener;
    public final int width;
    public final int height;

    public VideoFormatReadyRunnable(com.jaldavan.arplayer.ARPlayerManager.PlaybackListener listener, int width, int height, int action) {
        this.action = action;
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        com.jaldavan.arplayer.ARPlayerManager.PlaybackListener l = this.listener;
        
        switch (this.action) {
            case 0: { // VideoPlayActivityNew
                VideoPlaybackListener videoListener = (VideoPlaybackListener) l;
                VideoPlayActivityNew a = videoListener.activity;
                if (a.isActivityAlive()) {
                    // A single detect result feeds the log, the label and the glasses output, so
                    // all three show the same format.
                    com.jaldavan.arplayer.ThreeDFormat fmt = com.jaldavan.arplayer.ThreeDFormat.detect(this.width, this.height);
                    com.jaldavan.arplayer.RaldaLixDiagLog.logFormatDetect("VideoPlay.Exo.onVideoFormatReady", this.width, this.height, null, fmt);
                    // For example, width 3840 and height 1080 give "3840x1080 | " followed by the
                    // format's display name.
                    a.subtitleView.setText(this.width + "x" + this.height + " | " + fmt.getDisplayName());
                    a.updateARModeIndicator();

                    // The presentation is fetched lazily from the ARGlassesPresentationManager
                    // singleton and cached on the activity. If none is available, the lookup runs
                    // again on the next format report.
                    if (a.glassesPresentation == null) {
                        a.glassesPresentation = com.jaldavan.arplayer.ARGlassesPresentationManager.getInstance().getPresentation();
                    }
                    if (a.glassesPresentation != null) {
                        a.glassesPresentation.onVideoFormatChanged(this.width, this.height, fmt);
                    }
                }
                return;
            }
            
            // Every action other than 0 takes this branch.
            default: { // MibeNorActivity
                RaldaLixListener filmListener = (RaldaLixListener) l;
                com.jaldavan.player.mibenor.MibeNorActivity a = filmListener.activity;
                if (!a.isFinishing() && !a.isDestroyed()) {
                    com.jaldavan.arplayer.ThreeDFormat fmt = com.jaldavan.arplayer.ThreeDFormat.detect(this.width, this.height);
                    com.jaldavan.arplayer.RaldaLixDiagLog.logFormatDetect("MibeNor.Exo.onVideoFormatReady", this.width, this.height, null, fmt);
                    // is3dDisplayMode is read twice at this moment, filling two of the log's mode
                    // arguments with the current state.
                    com.jaldavan.arplayer.RaldaLixDiagLog.log3dSwitch("MibeNor.Exo.onVideoFormatReady",
                            com.jaldavan.arplayer.glasses.GlassesHelper.getInstance().is3dDisplayMode(),
                            com.jaldavan.arplayer.glasses.GlassesHelper.getInstance().is3dDisplayMode(),
                            fmt, this.width, this.height, null);

                    // Both labels are optional and receive the same text when present.
                    if (a.glassesStatusView != null) {
                        a.glassesStatusView.setText(this.width + "x" + this.height + " | " + fmt.getDisplayName());
                    }
                    if (a.ratioLabel != null) {
                        a.ratioLabel.setText(this.width + "x" + this.height + " | " + fmt.getDisplayName());
                    }
                    // Runs even when neither label exists, so the other mode labels still refresh.
                    a.updateDisplayModeLabels();

                    // glassesHost is resolved once and cached, and a null result is resolved again
                    // on the next report. The cast below requires the resolved host to implement
                    // IArGlassesVideoHost.
                    if (a.glassesHost == null) {
                        a.glassesHost = a.resolveGlassesHost();
                    }
                    if (a.glassesHost != null) {
                        ((IArGlassesVideoHost) a.glassesHost).onVideoFormatChanged(this.width, this.height, fmt);
                    }
                }
                return;
            }
        }
    }
}
