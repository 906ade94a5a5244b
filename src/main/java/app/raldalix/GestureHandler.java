package app.raldalix;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jaldavan.arplayer.R;
import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 手势监听器 for the AR video area (kind 0): a horizontal drag picks a new
 * position, which VideoPlayTouchListener applies on release; a tap shows or hides the controls and a
 * double tap plays or pauses.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    public final int kind;
    public final VideoPlayActivityNew activity;
    /** The position when the finger went down; a drag moves away from it. */
    public long startPositionMs;

    public GestureHandler(int kind, VideoPlayActivityNew activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        VideoPlayActivityNew a = this.activity;
        a.touchDownX = e.getX();
        a.touchDownY = e.getY();
        startPositionMs = a.getPositionMs();
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        VideoPlayActivityNew a = this.activity;
        float dx = e2.getX() - a.touchDownX;
        float dy = e2.getY() - a.touchDownY;
        a.touchLastX = e2.getX();
        // On touch down seekStartX holds the view's width and seekStartY 5 % of it, the distance a
        // mostly horizontal drag must cover before it seeks.
        if (a.seekDirection == 0 && Math.abs(dx) > a.seekStartY && Math.abs(dx) > Math.abs(dy)) {
            a.seekDirection = 1;
        }
        long duration = a.getDurationMs();
        if (a.seekDirection != 1 || duration <= 0 || a.seekStartX <= 0) {
            return false;
        }
        // A drag across the whole width spans the whole video.
        long position = startPositionMs + (long) (dx / a.seekStartX * duration);
        position = Math.max(0, Math.min(duration, position));
        a.lastSavedPosition = position;
        if (a.currentTimeView != null) {
            a.currentTimeView.setText(VideoPlayActivityNew.formatTime(position));
        }
        if (a.progressSeekBar != null) {
            a.progressSeekBar.setProgress((int) position);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        VideoPlayActivityNew a = this.activity;
        if (!a.arModeActive) {
            return false;
        }
        View bottomOverlay = a.findViewById(R.id.bottom_overlay);
        View topToolbar = a.findViewById(R.id.top_toolbar);
        int visibility = bottomOverlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        bottomOverlay.setVisibility(visibility);
        topToolbar.setVisibility(visibility);
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        VideoPlayActivityNew a = this.activity;
        if (!a.arModeActive) {
            return false;
        }
        new VideoPlayClickListener(a, 1).onClick(a.playPauseButton);
        return true;
    }
}
