package app.dialog;

/**
 * Told when a confirm popup's confirm button is tapped.
 */
public interface DialogCallback {
    void onConfirm();
}
