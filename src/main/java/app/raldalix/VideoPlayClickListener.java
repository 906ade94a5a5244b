/*
 * One click listener type serves several VideoPlayActivityNew controls, and action chooses the
 * behaviour: back, play/pause, 10 s back, 10 s forward, close AR, or hide the AR panel. The toggle
 * and seek cases drive aliPlayer when it exists and otherwise fall back to arPlayerManager. When
 * aliPlayer is in use, they keep playedMs and playStartTime in step with it.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 点击事件监听器
 */
public final class VideoPlayClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final VideoPlayActivityNew activity;

    public VideoPlayClickListener(VideoPlayActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        VideoPlayActivityNew a = this.activity;
        
        switch (action) {
            case 0: // 返回键
                // When backPress returns false the activity finishes. When it returns true, the
                // intro adapter, if present, is refreshed instead.
                if (!cn.jzvd.Jzvd.backPress()) {
                    a.finish();
                } else if (a.detailFragment.introAdapter != null) {
                    a.detailFragment.introAdapter.notifyDataSetChanged();
                }
                return;
                
            case 1: // play/pause
                if (a.aliPlayer != null) {
                    if (a.aliPlayerPlaying) {
                        a.aliPlayer.pause();
                        // playedMs and playStartTime are updated together on pause, start and each
                        // seek below.
                        a.playedMs = a.getPositionMs();
                    } else {
                        a.playStartTime = System.currentTimeMillis();
                        a.aliPlayer.start();
                    }
                    // The flag is flipped after the call, so it holds the new state when
                    // updatePlayPauseIcon runs.
                    a.aliPlayerPlaying = !a.aliPlayerPlaying;
                } else if (a.arPlayerManager != null) {
                    a.arPlayerManager.togglePlayPause();
                }
                a.updatePlayPauseIcon();
                return;
                
            case 2: // rewind_10s
                // Clamped at 0, so from 4000 ms a rewind goes to 0 rather than -6000.
                // arPlayerManager uses its own rewind step instead of this value.
                long rewindMs = Math.max(0, a.getPositionMs() - 10000);
                if (a.aliPlayer != null) {
                    a.aliPlayer.seekTo((int) rewindMs);
                    a.playedMs = rewindMs;
                    a.playStartTime = System.currentTimeMillis();
                } else if (a.arPlayerManager != null) {
                    a.arPlayerManager.rewind();
                }
                return;
                
            case 3: // forward_10s
                // Clamped at the duration, so 95000 ms plus 10000 with a 100000 ms duration seeks
                // to 100000. If getDurationMs returns 0, the target is 0.
                long forwardMs = Math.min(a.getDurationMs(), a.getPositionMs() + 10000);
                if (a.aliPlayer != null) {
                    a.aliPlayer.seekTo((int) forwardMs);
                    a.playedMs = forwardMs;
                    a.playStartTime = System.currentTimeMillis();
                } else if (a.arPlayerManager != null) {
                    a.arPlayerManager.forward();
                }
                return;
                
            case 4: // 关闭 AR 播放并退出
                // The AR player is released before finish is called.
                a.releaseARPlayer();
                a.finish();
                return;
                
            default: // 关闭 AR 控制面板
                // Any action above 4 hides the panel and returns to normal mode.
                a.findViewById(com.jaldavan.player.R.id.ar_controls_panel).setVisibility(android.view.View.GONE);
                a.showNormalMode();
                return;
        }
    }
}
