package app.dialog;

/**
 * Told which entry of a list popup was picked: its position and its text.
 */
public interface ItemSelectListener {
    void onSelect(int position, String text);
}
