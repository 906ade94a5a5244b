package app.layout;

/**
 * State of the soft-keyboard watch on a window's root view: the root view, the listener hooked to
 * its layout, the callback told when the keyboard closes, and the last visible height measured
 * (0 until the first layout).
 */
public final class LayoutChangeTracker {
    public final int kind;
    public Object rootView;
    public Object keyboardListener;
    public Object callback;
    public int lastHeight;

    public LayoutChangeTracker(int kind) {
        this.kind = kind;
    }
}
