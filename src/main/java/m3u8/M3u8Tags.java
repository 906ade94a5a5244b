/*
 * Compiled once at class load; no pattern is anchored, so each may match anywhere in its input.
 */
package m3u8;

import java.util.regex.Pattern;

/** Patterns for the HLS tags and attributes the playlist parser reads; group 1 is the value. */
public final class M3u8Tags {
    /**
     * Takes an integer or decimal duration such as 9.009 and ignores the title after the comma.
     */
    public static final Pattern extinf = Pattern.compile("#EXTINF:\\s*(\\d+(?:\\.\\d+)?)");
    public static final Pattern targetDuration = Pattern.compile("#EXT-X-TARGETDURATION:\\s*(\\d+)");
    public static final Pattern version = Pattern.compile("#EXT-X-VERSION:\\s*(\\d+)");
    public static final Pattern mediaSequence = Pattern.compile("#EXT-X-MEDIA-SEQUENCE:\\s*(\\d+)");
    public static final Pattern keyMethod = Pattern.compile("METHOD=([^,\\s]+)");
    public static final Pattern keyFormat = Pattern.compile("KEYFORMAT=\"([^\"]*)\"");
    /**
     * IV, like METHOD, ends at a comma or whitespace, so the 0x prefix stays in the value.
     */
    public static final Pattern iv = Pattern.compile("IV=([^,\\s]+)");
    public static final Pattern uri = Pattern.compile("URI=\"([^\"]*)\"");
    public static final Pattern byteRange = Pattern.compile("BYTERANGE=\"([^\"]*)\"");

    private M3u8Tags() {
    }
}
