package app.event;

/**
 * Posted when another episode of an album is chosen; its comments then reload.
 */
public class AlbumChangeEvent {
    /** The index of the chosen episode. */
    public int episodeIndex;
}
