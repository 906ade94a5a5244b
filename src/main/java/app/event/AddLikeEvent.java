package app.event;

/**
 * Posted when a like on a video changes; the featured list then clears its like state.
 */
public class AddLikeEvent {
    /** The video's work id. */
    public String workId;
    /** Its like count now. */
    public int count;
}
