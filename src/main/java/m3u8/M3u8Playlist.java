package m3u8;

import java.util.ArrayList;

/** An HLS media playlist: its header values and its segments in play order. */
public class M3u8Playlist {
    /** Where the playlist was read from; "" for a local file. */
    public final String url;
    public final ArrayList<M3u8Segment> segments = new ArrayList<>();
    /** #EXT-X-TARGETDURATION, in seconds. */
    public float targetDuration;
    /** #EXT-X-VERSION. */
    public int version;
    /** #EXT-X-MEDIA-SEQUENCE. */
    public int mediaSequence;
    /** Whether the playlist ends with #EXT-X-ENDLIST, i.e. is not live. */
    public boolean endList;

    public M3u8Playlist(String url) {
        this.url = url;
    }
}
