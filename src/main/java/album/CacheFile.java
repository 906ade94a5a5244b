package album;

/**
 * One entry of the local watch history: the video, how far it was watched and when. Saved as JSON
 * in MMKV and listed by the local library, newest first.
 */
public class CacheFile {
    public String id;
    public String title;
    /** Cover image address. */
    public String cover;
    public long durationMs;
    public long positionMs;
    /** When the entry was last written, in ms since the epoch. */
    public long timestamp;
}
