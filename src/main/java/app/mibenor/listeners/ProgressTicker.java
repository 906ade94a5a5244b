/*
 * A UI ticker that reschedules itself and has two jobs chosen by mode. Mode 0 refreshes the AR
 * progress bars, time labels and subtitle position every 300 ms on uiHandler while AR mode is
 * active. Mode 1, or any other value, checks every 250 ms on mainHandler whether playback has
 * reached defaultStartMs. If it has, it pauses the AR or Jzvd player and asks for VIP unless the
 * user paused. Each loop posts itself again only inside its guard, so it stops once the activity
 * finishes or the guarding flag is false.
 */
package app.mibenor.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.player.mibenor.MibeNorActivity;

public final class ProgressTicker implements Runnable {
    public final int mode;
    public final MibeNorActivity activity;

    public ProgressTicker(MibeNorActivity mibeNorActivity, int mode) {
        this.mode = mode;
        this.activity = mibeNorActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MibeNorActivity mibeNorActivity = this.activity;
                if (!mibeNorActivity.isFinishing() && !mibeNorActivity.isDestroyed() && mibeNorActivity.arModeActive) {
                    long duration = mibeNorActivity.getDurationMs();
                    // A non-negative seekTargetMs is shown in place of the player position. A
                    // negative value falls back to the live position, or to 0 with no player.
                    long position = mibeNorActivity.seekTargetMs;
                    if (position < 0L) {
                        ARPlayerManager arPlayer = mibeNorActivity.arPlayer;
                        if (arPlayer != null) {
                            position = arPlayer.getPosition();
                        } else {
                            position = 0L;
                        }
                    }
                    // With a duration of 0 or less, the bars and labels keep their old values, but
                    // the subtitle position still updates and the loop continues.
                    if (duration > 0L) {
                        ProgressBar bar = mibeNorActivity.progressBar;
                        // ProgressBar takes int, so duration and position in milliseconds are
                        // narrowed with a cast.
                        int max = (int) duration;
                        bar.setMax(max);
                        ProgressBar progressBar = mibeNorActivity.progressBar;
                        int progress = (int) position;
                        progressBar.setProgress(progress);
                        mibeNorActivity.timeCurrentView.setText(MibeNorActivity.formatTime(position));
                        mibeNorActivity.timeTotalView.setText(MibeNorActivity.formatTime(duration));
                        // A second set of views gets the same position and duration. Each view is
                        // filled only when it is non-null.
                        ProgressBar seekBar = mibeNorActivity.volumeSeekBar;
                        if (seekBar != null) {
                            seekBar.setMax(max);
                            mibeNorActivity.volumeSeekBar.setProgress(progress);
                        }
                        TextView currentLabel = mibeNorActivity.volumeLabel;
                        if (currentLabel != null) {
                            currentLabel.setText(MibeNorActivity.formatTime(position));
                        }
                        TextView totalLabel = mibeNorActivity.brightnessLabel;
                        if (totalLabel != null) {
                            totalLabel.setText(MibeNorActivity.formatTime(duration));
                        }
                    }
                    // Gets the same position as the bars, so subtitles follow seekTargetMs too
                    // while it is set.
                    mibeNorActivity.subtitleController.updatePosition(position);
                    // Posting this same instance again forms the loop; it ends once AR mode turns
                    // off or the activity finishes.
                    mibeNorActivity.uiHandler.postDelayed(this, 300L);
                }
                return;
            }
            default: {
                MibeNorActivity mibeNorActivity = this.activity;
                if (!mibeNorActivity.isFinishing() && !mibeNorActivity.isDestroyed()) {
                    // resumedFromPause gates the whole check, including the repost, so the loop
                    // stops while it is false.
                    boolean limitEnabled = mibeNorActivity.resumedFromPause;
                    if (limitEnabled) {
                        // defaultStartMs is the limit. At 0 or less nothing is paused, but the
                        // loop keeps polling.
                        long limitMs = mibeNorActivity.defaultStartMs;
                        long position;
                        // Position comes from the AR player in AR mode; otherwise it comes from
                        // the current Jzvd when that is a JzvdCustom, and is 0 in every other
                        // case.
                        if (mibeNorActivity.arModeActive) {
                            ARPlayerManager arPlayer = mibeNorActivity.arPlayer;
                            if (arPlayer != null) {
                                position = arPlayer.getPosition();
                            } else {
                                position = 0L;
                            }
                        } else {
                            Jzvd jzvd = Jzvd.CURRENT_JZVD;
                            if (jzvd instanceof JzvdCustom) {
                                position = ((JzvdCustom) jzvd).getCurrentPositionWhenPlaying();
                            } else {
                                position = 0L;
                            }
                        }
                        // limitEnabled is already true here, so the test is a positive limit being
                        // reached. Example: limit 300000 and position 300250 pause playback.
                        if (limitEnabled && limitMs > 0L && position >= limitMs) {
                            if (mibeNorActivity.arModeActive) {
                                ARPlayerManager arPlayer = mibeNorActivity.arPlayer;
                                if (arPlayer != null) {
                                    arPlayer.pause();
                                }
                            } else {
                                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                                // The Jzvd is paused only in state 5 and with a media interface.
                                // onStatePause follows the media pause to update the view's state.
                                if (jzvd instanceof JzvdCustom && jzvd.state == 5) {
                                    JZMediaInterface mediaInterface = jzvd.mediaInterface;
                                    if (mediaInterface != null) {
                                        mediaInterface.pause();
                                        jzvd.onStatePause();
                                    }
                                }
                            }
                            // The check repeats every 250 ms, so while the position stays at or
                            // past the limit, the pause, and the VIP request when not paused by
                            // the user, run again on each tick.
                            if (!mibeNorActivity.pausedByUser) {
                                mibeNorActivity.requireVipForPlayback();
                            }
                        }
                        mibeNorActivity.mainHandler.postDelayed(this, 250L);
                    }
                }
                return;
            }
        }
    }
}
