package callback;

/** Told when the user confirms a confirm popup. */
public interface FilterConfirmCallback {
    void onConfirm();
}
