package album;

/** Receives the saved play position of a video, once, when the lookup finishes. */
public interface ProgressCallback {
    /** position is 0 when nothing was saved; id is the matching episode id, or "". */
    void onFinish(long position, String id);
}
