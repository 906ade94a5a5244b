package popup;

/** Told that the confirm button of a popup was tapped. */
public interface ConfirmListener {
    void onConfirm();
}
