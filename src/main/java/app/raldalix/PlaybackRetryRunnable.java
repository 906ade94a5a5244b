/*
 * Runs on the UI thread after a playback error in VideoPlayActivityNew. Action 0 counts attempts
 * in the activity's tabIndex, shows a toast and schedules action 1 three seconds later. Action 1
 * replays currentVideoId through arPlayerManager.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

import util.AppUtils;

/**
 * VideoPlayActivityNew 播放重试 Runnable
 */
public final class PlaybackRetryRunnable implements Runnable {

    public final int action;
    public final VideoPlaybackListener listener;

    public PlaybackRetryRunnable(VideoPlaybackListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void run() {
        VideoPlaybackListener l = this.listener;
        
        switch (this.action) {
            case 0: // 初始错误处理
                VideoPlayActivityNew a = l.activity;
                if (!a.isActivityAlive()) {
                    return;
                }
                
                // tabIndex serves as the retry counter here. Starting from 0, the values 0, 1 and
                // 2 each schedule one retry, so at most three retries run before the failure toast
                // resets the count to 0.
                if (a.tabIndex < 3) {
                    AppUtils.showToastWithAppContext("网络异常，正在重试...");
                    a.mainHandler.postDelayed(new PlaybackRetryRunnable(l, 1), 3000);
                    a.tabIndex++;
                } else {
                    AppUtils.showToastWithAppContext("播放失败，请检查网络后重试");
                    a.tabIndex = 0;
                }
                return;
                
            case 1: // 重试播放
            default: {
                VideoPlayActivityNew activity = l.activity;
                if (!activity.isActivityAlive()) {
                    return;
                }
                // Without a player there is nothing to replay, so the retry ends with no message.
                if (activity.arPlayerManager != null) {
                    activity.arPlayerManager.play(activity.currentVideoId);
                }
                return;
            }
        }
    }
}
