/*
 * Applies a glasses state change on the UI thread, branching on the mode set by GlassesListener: 0
 * for connect, 1 for disconnect, and any other value for a display-mode change. Each branch does
 * nothing if the activity is finishing or destroyed. A disconnect posts the activity's retryTask
 * 5000 ms later, and a connect removes it, so reconnecting inside that window cancels the retry.
 * The shown code always posts this task through runOnUiThread.
 */
package app.mibenor.listeners;

import android.os.Handler;
import android.text.TextUtils;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.RaldaLixHandoff;
import com.jaldavan.arplayer.RaldaLixSession;
import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.player.mibenor.MibeNorActivity;

public final class GlassesStateTask implements Runnable {
    public final int mode;
    public final GlassesListener owner;

    public GlassesStateTask(GlassesListener glassesListener, int mode) {
        this.mode = mode;
        this.owner = glassesListener;
    }

    @Override
    public final void run() {
        // Empty default title, used when the activity has no album detail.
        String title = "";
        GlassesListener glassesListener = this.owner;
        switch (this.mode) {
            case 0: {
                MibeNorActivity playActivity = glassesListener.activity;
                if (!playActivity.isFinishing() && !playActivity.isDestroyed()) {
                    // Cancels a retry queued by an earlier disconnect. This happens even when
                    // playback is not resumed below.
                    playActivity.uiHandler.removeCallbacks(playActivity.retryTask);
                    // Playback resumes only with an active session and a non-empty current URL.
                    if (RaldaLixSession.isActive() && !TextUtils.isEmpty(playActivity.currentMediaUrl)) {
                        playActivity.showArMode();
                        playActivity.applySubtitles(null, playActivity.subtitleList);
                        AlbumDetailCardViewModel albumDetail = playActivity.albumDetail;
                        if (albumDetail != null) {
                            title = albumDetail.vod_name;
                        }
                        // Resumable media is reattached rather than started again through
                        // startRaldaLix.
                        if (playActivity.hasResumableMedia(playActivity.currentMediaUrl)) {
                            playActivity.reattachPlayback(playActivity.currentMediaUrl, title);
                        } else {
                            playActivity.startRaldaLix(playActivity.currentMediaUrl, title);
                        }
                    }
                }
                return;
            }
            case 1: {
                MibeNorActivity playActivity = glassesListener.activity;
                // Acts only while AR mode is on; a disconnect outside AR mode changes nothing.
                if (!playActivity.isFinishing() && !playActivity.isDestroyed() && playActivity.arModeActive) {
                    ARPlayerManager arPlayer = playActivity.arPlayer;
                    if (arPlayer != null) {
                        // Snapshots the player before pause and clearVideoSurface change it. The
                        // position argument is -1 and the next argument is null.
                        RaldaLixHandoff.snapshotExo(arPlayer, -1L, null, "MibeNor.onGlassesDisconnected");
                        playActivity.arPlayer.pause();
                        playActivity.arPlayer.clearVideoSurface();
                        // The host is cleared here and resolved again by the display-mode branch.
                        playActivity.glassesHost = null;
                        Handler handler = playActivity.uiHandler;
                        RetryTask retryTask = playActivity.retryTask;
                        // Removing before posting keeps at most one copy of this retry pending
                        // after repeated disconnects.
                        handler.removeCallbacks(retryTask);
                        handler.postDelayed(retryTask, 5000L);
                    }
                }
                return;
            }
            default: {
                MibeNorActivity playActivity = glassesListener.activity;
                if (!playActivity.isFinishing() && !playActivity.isDestroyed()) {
                    int defaultMode = MibeNorActivity.defaultMode;
                    // Labels update on every display change; the stereo layout is recomputed only
                    // while the controls are visible.
                    playActivity.updateDisplayModeLabels();
                    if (playActivity.controlsVisible) {
                        playActivity.updateStereoLayout();
                    }
                    // Rewiring the host needs an active session, AR mode and a current URL;
                    // without a resolved host nothing further happens.
                    if (RaldaLixSession.isActive() && playActivity.arModeActive && !TextUtils.isEmpty(playActivity.currentMediaUrl)) {
                        IArGlassesVideoHost host = playActivity.resolveGlassesHost();
                        playActivity.glassesHost = host;
                        if (host != null) {
                            playActivity.subtitleController.setHost(host);
                            ((IArGlassesVideoHost) playActivity.glassesHost).refreshDisplayMode();
                            // When this device is not itself the glasses host, the renderer is
                            // started, a mode-4 PlayerCallbackListener is attached for surface
                            // readiness, and playback is reattached to the new host.
                            if (!GlassesHelper.getInstance().isGlassesHostDevice()) {
                                ((IArGlassesVideoHost) playActivity.glassesHost).ensureRendererStarted();
                                ((IArGlassesVideoHost) playActivity.glassesHost).setOnRendererSurfaceReadyListener(new PlayerCallbackListener(playActivity, 4));
                                AlbumDetailCardViewModel albumDetail = playActivity.albumDetail;
                                // Falls back to the empty title when there is no album detail.
                                String name = albumDetail != null ? albumDetail.vod_name : title;
                                playActivity.reattachPlayback(playActivity.currentMediaUrl, name);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
