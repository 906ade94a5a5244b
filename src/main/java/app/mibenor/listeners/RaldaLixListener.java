/*
 * Bridges ARPlayerManager playback callbacks to the activity's UI thread. Each callback wraps this
 * listener and the event data in a small runnable and posts it with runOnUiThread. Runnables of
 * the same class are told apart by the number passed to their constructor, so those numbers must
 * match the cases those classes handle. Only playback errors are filtered: they are dropped unless
 * AR mode is active, and are logged before posting.
 */
package app.mibenor.listeners;

import androidx.media3.common.PlaybackException;

import app.raldalix.PlaybackStateRunnable;
import app.raldalix.VideoFormatReadyRunnable;
import app.audio.StateTask;
import app.audio.TypedDispatchTask;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.RaldaLixDiagLog;
import com.jaldavan.player.mibenor.MibeNorActivity;

import java.util.List;

public final class RaldaLixListener
implements ARPlayerManager.PlaybackListener {
    public final MibeNorActivity activity;

    public RaldaLixListener(MibeNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioTracksChanged(List list) {
        TypedDispatchTask task = new TypedDispatchTask(8, this, list);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onBufferingChanged(boolean buffering) {
        StateTask task = new StateTask(1, this, buffering);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onCues(CharSequence charSequence) {
        TypedDispatchTask task = new TypedDispatchTask(9, this, charSequence);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onPlaybackError(PlaybackException playbackException) {
        MibeNorActivity activity = this.activity;
        if (!activity.arModeActive) {
            return;
        }
        // Logging runs on the callback thread, before the UI task does.
        RaldaLixDiagLog.logError("MibeNor.Exo.onPlaybackError", playbackException.getErrorCodeName(), playbackException);
        activity.runOnUiThread(new TypedDispatchTask(7, this, playbackException));
    }

    @Override
    public final void onStateChanged(boolean playing, long position, long duration) {
        // The playing flag is not passed on; only position and duration reach the UI task.
        PlaybackStateRunnable playbackStateRunnable = new PlaybackStateRunnable(this, position, duration, 1);
        this.activity.runOnUiThread(playbackStateRunnable);
    }

    @Override
    public final void onVideoFormatReady(int width, int height) {
        VideoFormatReadyRunnable videoFormatReadyRunnable = new VideoFormatReadyRunnable(this, width, height, 1);
        this.activity.runOnUiThread(videoFormatReadyRunnable);
    }
}
