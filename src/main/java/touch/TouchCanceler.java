package touch;

import android.view.View;

/**
 * A view's gesture that is to be broken off: TaskRunner kind 25 clears the tracked pointer and
 * sends the view an ACTION_CANCEL.
 */
public final class TouchCanceler {
    public View view;
    /** The pointer the gesture follows; -1 for none. */
    public int pointerId = -1;
}
