package dialog;

/** A confirm popup's state as its button handlers see it: what runs when the user cancels. */
public class ConfirmDialog {

    /** Told when the user cancels the popup. */
    public interface OnCancelListener {
        void onCancel();
    }

    public OnCancelListener cancelListener;
}
