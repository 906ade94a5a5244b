package app.videolist;

/** A no-argument callback, run when a list view's panel or page is done with. */
public interface OnDismissListener {
    void onDismiss();
}
