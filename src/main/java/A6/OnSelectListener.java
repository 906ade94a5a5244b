package A6;

/** Told which entry of a popup's list was picked: its position and its text. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
