package popups;

/** Holds the popup that a task started from it works for. */
public final class PopupHolder {
    public final Object popup;

    public PopupHolder(Object popup) {
        this.popup = popup;
    }
}
