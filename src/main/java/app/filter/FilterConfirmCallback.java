package app.filter;

/**
 * Told which entry of a choice list was picked: its index and its text.
 */
public interface FilterConfirmCallback {
    void onSelect(int index, String text);
}
