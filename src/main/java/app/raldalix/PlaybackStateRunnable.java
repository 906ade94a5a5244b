/*
 * Pushes one position and duration report from a player onto the screen. The action selects the
 * target: VideoPlayActivityNew texts and seek bar, MibeNorActivity labels and bars, or an
 * ArGlassesInlineHost seek display. A playback listener builds it on its callback and posts it
 * with runOnUiThread, so the view writes happen on the UI thread. Position and duration are fixed
 * at construction, so the values shown are those of that one report.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

import app.mibenor.listeners.RaldaLixListener;

/**
 * VideoPlayActivityNew / MibeNorActivity 播放状态更新 Runnable
 */
public final class PlaybackStateRunnable implements Runnable {

    /**
     * 0 updates VideoPlayActivityNew, 1 updates MibeNorActivity, and any other value an
     * ArGlassesInlineHost. target must match the action, or the cast throws.
     */
    public final int action;
    public final Object target;
    public final long position;
    public final long duration;

    public PlaybackStateRunnable(Object target, long position, long duration, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // Both values are read once and shared by every branch below.
        long pos = this.position;
        long dur = this.duration;
        
        switch (action) {
            case 0: { // VideoPlayActivityNew
                VideoPlaybackListener listener = (VideoPlaybackListener) target;
                VideoPlayActivityNew a = listener.activity;
                if (a.isActivityAlive()) {
                    a.currentTimeView.setText(VideoPlayActivityNew.formatTime(pos));
                    a.durationView.setText(VideoPlayActivityNew.formatTime(dur));
                    // While the user drags the bar (isSeeking), the bar is left alone so the thumb
                    // is not pulled back; the time texts still update.
                    if (!a.isSeeking) {
                        // Negative durations clamp the max to 0; for example, dur -1 gives max 0.
                        a.progressSeekBar.setMax((int) Math.max(0, dur));
                        a.progressSeekBar.setProgress((int) pos);
                    }
                    a.updatePlayPauseIcon();
                }
                return;
            }
            
            case 1: { // MibeNorActivity
                RaldaLixListener filmListener = (RaldaLixListener) target;
                com.jaldavan.player.mibenor.MibeNorActivity a = filmListener.activity;
                if (!a.isFinishing() && !a.isDestroyed()) {
                    a.timeCurrentView.setText(com.jaldavan.player.mibenor.MibeNorActivity.formatTime(pos));
                    a.timeTotalView.setText(com.jaldavan.player.mibenor.MibeNorActivity.formatTime(dur));
                    // volumeLabel and brightnessLabel are optional views and get the same position
                    // and duration texts as the main labels.
                    if (a.volumeLabel != null) {
                        a.volumeLabel.setText(com.jaldavan.player.mibenor.MibeNorActivity.formatTime(pos));
                    }
                    if (a.brightnessLabel != null) {
                        a.brightnessLabel.setText(com.jaldavan.player.mibenor.MibeNorActivity.formatTime(dur));
                    }
                    // seekWasTracked plays the part isSeeking plays in the first branch. The
                    // volume bar is only updated when progressBar exists too.
                    if (!a.seekWasTracked && a.progressBar != null) {
                        a.progressBar.setMax((int) Math.max(0, dur));
                        // Progress is capped at the clamped duration. For example, pos 5000 with
                        // dur 4000 sets 4000, and any dur below 0 caps progress at 0.
                        a.progressBar.setProgress((int) Math.min(pos, Math.max(0, dur)));
                        if (a.volumeSeekBar != null) {
                            a.volumeSeekBar.setMax((int) Math.max(0, dur));
                            a.volumeSeekBar.setProgress((int) Math.min(pos, Math.max(0, dur)));
                        }
                    }
                }
                return;
            }
            
            default: { // ArGlassesInlineHost
                // Every action other than 0 or 1 lands here, so the target must be an
                // ArGlassesInlineHost, which draws the progress itself.
                com.jaldavan.arplayer.ArGlassesInlineHost host = (com.jaldavan.arplayer.ArGlassesInlineHost) target;
                host.showSeekProgress(pos, dur);
                return;
            }
        }
    }
}
