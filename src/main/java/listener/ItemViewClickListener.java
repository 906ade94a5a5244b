package listener;

/** Receives taps on a video list's items; the list keeps it for its rows. */
public interface ItemViewClickListener {
}
