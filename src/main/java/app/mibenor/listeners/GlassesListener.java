/*
 * Receives glasses display callbacks and logs diagnostics for each one. The real work goes to a
 * GlassesStateTask posted to the activity's UI thread: mode 0 on connect, 1 on disconnect and 2 on
 * a display-mode change. Beyond the activity reference, the listener keeps no state of its own.
 */
package app.mibenor.listeners;

import android.view.Display;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.RaldaLixDiagLog;
import com.jaldavan.arplayer.RaldaLixHandoff;
import com.jaldavan.arplayer.ThreeDFormat;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.player.mibenor.MibeNorActivity;

public final class GlassesListener implements GlassesHelper.OnGlassesListener {
    public final MibeNorActivity activity;

    public GlassesListener(MibeNorActivity mibeNorActivity) {
        this.activity = mibeNorActivity;
    }

    @Override
    public final void onDisplayModeChanged(Display display) {
        RaldaLixDiagLog.logGlassesDisplay("MibeNor.onDisplayModeChanged", display);
        // Passed to log3dSwitch twice, once negated and once as is, along with the video size.
        boolean stereoscopicOutput = GlassesHelper.isStereoscopicOutputDisplay(display);
        MibeNorActivity activity = this.activity;
        ARPlayerManager arPlayer = activity.arPlayer;
        // Width and height fall back to 0 when there is no player. If either is 0, the logged
        // format is null and ThreeDFormat.detect is not called.
        int fallbackHeight = 0;
        int videoWidth;
        if (arPlayer != null) {
            videoWidth = arPlayer.getVideoWidth();
        } else {
            videoWidth = 0;
        }
        ARPlayerManager player = activity.arPlayer;
        int videoHeight = player != null ? player.getVideoHeight() : fallbackHeight;
        RaldaLixDiagLog.log3dSwitch("MibeNor.onDisplayModeChanged", !stereoscopicOutput,
                stereoscopicOutput, videoWidth > 0 && videoHeight > 0 ? ThreeDFormat.detect(videoWidth, videoHeight) : null,
                videoWidth, videoHeight, "isARMode=" + activity.arModeActive);
        RaldaLixDiagLog.logPath("MibeNor.onDisplayModeChanged",
                "isARMode=" + activity.arModeActive + " pendingSeek=" + RaldaLixHandoff.peekPendingSeekMs());
        // Only logging runs on the callback thread. Label, layout and host updates run later on
        // the UI thread through mode 2.
        activity.runOnUiThread(new GlassesStateTask(this, 2));
    }

    @Override
    public final void onGlassesConnected(Display display) {
        RaldaLixDiagLog.logGlassesDisplay("MibeNor.onGlassesConnected", display);
        RaldaLixDiagLog.logPath("MibeNor.onGlassesConnected", "showARMode+maybeStartPlayback");
        // Mode 0 cancels any pending retry, then reattaches or starts AR playback on the UI
        // thread.
        GlassesStateTask task = new GlassesStateTask(this, 0);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onGlassesDisconnected() {
        RaldaLixDiagLog.logGlassesEvent("MibeNor.onGlassesDisconnected", "disconnected");
        // Mode 1 pauses the AR player and schedules the activity's retry task.
        GlassesStateTask task = new GlassesStateTask(this, 1);
        this.activity.runOnUiThread(task);
    }
}
