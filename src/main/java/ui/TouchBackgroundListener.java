/*
 * Swaps a view's background between two drawables as it is touched in mode 0, and in any other
 * mode dismisses a DialogHost on a touch outside the window. It always returns false, so the
 * view's own touch handling still runs.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import popup.DialogHost;

public final class TouchBackgroundListener implements View.OnTouchListener {

    /**
     * Mode 0 expects arg to be an Object[] of two drawables; any other mode expects a DialogHost.
     */
    public final int mode;
    public final Object arg;

    public TouchBackgroundListener(int mode, Object arg) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                int action;
                try {
                    action = event.getAction();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                Object[] b = (Object[]) arg;
                try {
                    // pressed or moving: first drawable, otherwise the second
                    if (action == 0 || action == 2) {
                        view.setBackgroundDrawable((Drawable) b[0]);
                    } else {
                        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Up, cancel and any other
                        // action, for example ACTION_UP (1), restore b[1].
                        view.setBackgroundDrawable((Drawable) b[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            default:
                // Action 4 is MotionEvent.ACTION_OUTSIDE, which is delivered for a touch outside
                // the window.
                if (event.getAction() == 4) {
                    ((DialogHost) arg).dismiss();
                }
                return false;
        }
    }
}
