package app.dialog;

/**
 * Told when a confirm popup's cancel button is tapped.
 */
public interface DialogListener {
    void onCancel();
}
