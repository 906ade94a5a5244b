package text;

import android.text.method.LinkMovementMethod;

/** Lets the links (clickable spans) of a comment's text take taps, one instance per comment row. */
public final class LinkTouchMovement extends LinkMovementMethod {
}
