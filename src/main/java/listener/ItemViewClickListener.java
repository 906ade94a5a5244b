package listener;

/** Receives taps on a video list's items; the list keeps it for its rows. */
public interface ItemViewClickListener {
    /** The row's "more" button was tapped. */
    void onMoreClick(int position);

    /** An option of the row was tapped. */
    void onOptionClick(int position);
}
