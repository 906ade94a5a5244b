package event;

/** Posted when a video is added to or removed from the favourites. */
public class FavoriteEvent {
    /** The video's work id. */
    public String workId;
    /** Its favourite count now. */
    public int count;
}
