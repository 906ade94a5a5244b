package E3;

/** Maps stream times to byte positions, for seeking in a media file. */
public interface s_2 {
    /** Whether the stream can be sought at all. */
    boolean isSeekable();

    /** The stream's duration in microseconds, or C.TIME_UNSET (Long.MIN_VALUE + 1) if unknown. */
    long getDurationUs();

    r_2 getSeekPoints(long timeUs);
}
