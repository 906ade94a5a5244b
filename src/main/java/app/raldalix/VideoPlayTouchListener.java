/*
 * Touch handler for a VideoPlayActivityNew view that resets and applies the activity's gesture
 * fields. On ACTION_DOWN it reinitialises those fields from touchView's size. On ACTION_UP or
 * ACTION_CANCEL it applies any seek held in lastSavedPosition. Every event then goes to the
 * activity's gestureDetector, and returning true keeps the rest of the gesture coming to this
 * view.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 触摸监听器
 */
public final class VideoPlayTouchListener implements android.view.View.OnTouchListener {

    public final VideoPlayActivityNew activity;
    public final android.view.View touchView;

    public VideoPlayTouchListener(VideoPlayActivityNew activity, android.view.View view) {
        this.activity = activity;
        this.touchView = view;
    }

    @Override
    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        VideoPlayActivityNew a = this.activity;
        
        switch (event.getAction()) {
            case 0: { // MotionEvent.ACTION_DOWN
                int w = touchView.getWidth();
                int h = touchView.getHeight();
                // The values come from touchView's size, not the touch point. For example, a 1080
                // x 1920 view gives seekStartX 1080, seekStartY 54 and seekStartPosition 153.6.
                a.seekStartX = w;
                a.seekStartY = (float) w * 0.05f;
                a.seekStartPosition = (float) h * 0.08f;
                a.brightnessStart = a.seekStartPosition;
                a.touchSlop = 0;
                a.seekDirection = 0;
                a.lastTapTime = 0;
                // -1 marks that no seek is pending for this gesture.
                a.lastSavedPosition = -1;
                break;
            }
            
            case 1: // MotionEvent.ACTION_UP
            case 3: { // MotionEvent.ACTION_CANCEL
                // A value of 0 or more means a seek target was stored during the gesture; it is
                // applied once, at release.
                if (a.lastSavedPosition >= 0) {
                    if (a.aliPlayer != null) {
                        a.aliPlayer.seekTo((int) a.lastSavedPosition);
                        a.playedMs = a.lastSavedPosition;
                        a.playStartTime = System.currentTimeMillis();
                    } else if (a.arPlayerManager != null) {
                        a.arPlayerManager.seekTo(a.lastSavedPosition);
                    }
                    // Resetting to -1 stops a later UP or CANCEL from seeking again to the same
                    // target.
                    a.lastSavedPosition = -1;
                }
                a.touchDownX = 0;
                a.touchDownY = 0;
                a.touchLastX = 0;
                a.touchSlop = 0;
                break;
            }
        }
        
        // This runs after the DOWN reset, so the detector's callbacks see the fresh fields.
        a.gestureDetector.onTouchEvent(event);
        return true;
    }
}
