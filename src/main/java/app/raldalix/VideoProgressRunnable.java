/*
 * Action 0 is a self-rescheduling poll that refreshes the VideoPlayActivityNew progress bar and
 * times every 300 ms while the activity is alive and in AR mode. Any other action closes the
 * activity without a transition.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 进度更新 Runnable
 */
public final class VideoProgressRunnable implements Runnable {

    public final int action;
    public final VideoPlayActivityNew activity;

    public VideoProgressRunnable(VideoPlayActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoPlayActivityNew a = this.activity;
        
        switch (action) {
            case 0: // 进度更新
                if (a.isActivityAlive() && a.arModeActive) {
                    if (!a.isSeeking) {
                        long duration = a.getDurationMs();
                        long position = a.getPositionMs();
                        // A duration of 0 or less leaves the bar and times untouched, though the
                        // play/pause icon still updates.
                        if (duration > 0) {
                            a.progressSeekBar.setMax((int) duration);
                            a.progressSeekBar.setProgress((int) position);
                            a.currentTimeView.setText(VideoPlayActivityNew.formatTime(position));
                            a.durationView.setText(VideoPlayActivityNew.formatTime(duration));
                        }
                        a.updatePlayPauseIcon();
                    }
                    // Reposting this same instance keeps the loop going, including during a seek.
                    // The loop stops once the activity dies or AR mode ends, because nothing is
                    // reposted after that.
                    a.mainHandler.postDelayed(this, 300);
                }
                return;
                
            default: // 结束页面，不使用过渡动画
                a.finish();
                // Passing zero for both animations suppresses the exit transition; the call comes
                // right after finish so it applies to that exit.
                a.overridePendingTransition(0, 0);
                return;
        }
    }
}
