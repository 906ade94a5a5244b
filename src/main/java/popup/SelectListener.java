package popup;

/** Told which item of a popup list was picked: its position and its text. */
public interface SelectListener {
    void onSelect(int position, String text);
}
