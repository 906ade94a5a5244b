package popup;

/** A popup or dialog that can be closed from outside it, e.g. by a touch outside its window. */
public interface DialogHost {
    void dismiss();
}
