package app.raldalix;

import android.widget.SeekBar;

import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 进度条监听器: while the user drags the AR progress bar the progress
 * updates stop (isSeeking) and the time label follows the thumb; letting go seeks the player.
 */
public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayActivityNew activity;
    public final int kind;

    public SeekBarHandler(VideoPlayActivityNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && activity.currentTimeView != null) {
            activity.currentTimeView.setText(VideoPlayActivityNew.formatTime(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        activity.isSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        VideoPlayActivityNew a = this.activity;
        a.isSeeking = false;
        long positionMs = seekBar.getProgress();
        // Same as the other seeks: aliPlayer's progress is tracked by playedMs and playStartTime.
        if (a.aliPlayer != null) {
            a.aliPlayer.seekTo((int) positionMs);
            a.playedMs = positionMs;
            a.playStartTime = System.currentTimeMillis();
        } else if (a.arPlayerManager != null) {
            a.arPlayerManager.seekTo(positionMs);
        }
    }
}
