package dialog;

/** A text-input popup's state as its button handlers see it: what runs when the user cancels. */
public class InputDialog {
    public ConfirmDialog.OnCancelListener cancelListener;
}
