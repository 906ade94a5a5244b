package event;

/** Posted when a video is added to or removed from the favourites. */
public class FavoriteEvent {
}
