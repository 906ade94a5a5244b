package listener;

/** Told which choice of a popup list was picked: its position and its text. */
public interface FilterConfirmCallback {
    void onSelect(int position, String text);
}
