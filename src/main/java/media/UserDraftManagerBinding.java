package media;

import com.google.android.exoplayer2.C;

/**
 * Turns a stream's 33-bit 90 kHz timestamps into microseconds on the player's timeline: the first
 * one maps to firstSampleTimestampUs, and each later one is taken as the wrap of 2^33 closest to
 * the last one seen.
 */
public final class UserDraftManagerBinding {
    private static final long WRAP = 1L << 33;

    private final long firstSampleTimestampUs;
    private long offsetUs = C.TIME_UNSET;
    private long lastTimestamp = C.TIME_UNSET;

    public UserDraftManagerBinding(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjustTimestamp(long timestamp) {
        if (lastTimestamp != C.TIME_UNSET) {
            // pick the wrap that lands nearest the last timestamp
            long lastWrap = (lastTimestamp + WRAP / 2) / WRAP;
            long below = timestamp + WRAP * (lastWrap - 1);
            long at = timestamp + WRAP * lastWrap;
            timestamp = Math.abs(below - lastTimestamp) < Math.abs(at - lastTimestamp) ? below : at;
        }
        long timeUs = timestamp * 1000000L / 90000L;
        if (offsetUs == C.TIME_UNSET) {
            offsetUs = firstSampleTimestampUs - timeUs;
        }
        lastTimestamp = timestamp;
        return timeUs + offsetUs;
    }
}
