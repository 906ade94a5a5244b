package listener;

/** Receives taps on the child views inside a video list's rows; the list keeps it for its rows. */
public interface ChildViewClickListener {
}
