package selection;

/** Told how many items of a list are selected, whenever that changes. */
public interface SelectionCallback {
    void onSelectedCountChanged(int count);
}
