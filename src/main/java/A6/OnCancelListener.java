package A6;

/** Told when a popup is closed with its cancel button. */
public interface OnCancelListener {
    void onCancel();
}
