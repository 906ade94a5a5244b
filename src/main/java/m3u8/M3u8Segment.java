package m3u8;

/**
 * One media segment of an HLS playlist, with the key (#EXT-X-KEY) and init section (#EXT-X-MAP)
 * that apply to it.
 */
public class M3u8Segment {
    /** The segment's address, made absolute when the playlist came from a URL. */
    public String uri;
    /** The address as the playlist line gave it. */
    public String rawUri;
    /** #EXTINF duration, in seconds. */
    public float duration;
    /** Position in the playlist, from 0. */
    public int index;
    /** Whether #EXT-X-DISCONTINUITY came before it. */
    public boolean discontinuity;

    public boolean hasKey;
    public String keyMethod;
    public String keyUri;
    public String keyIv;
    /** Whether the downloaded key text reads as text (CJK and the like) rather than key bytes. */
    public boolean keyIsCjk;

    public boolean hasMap;
    public String mapUri;
    public String mapRange;
}
