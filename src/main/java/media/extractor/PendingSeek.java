package media.extractor;

/**
 * A seek under way: the searched value lies between floor and ceiling, each a time and a byte
 * position, and nextSearchPosition is where to look next.
 */
public final class PendingSeek {
    public final long seekTimeUs;
    public final long targetTime;
    public long floorTime;
    public long ceilingTime;
    public long floorPosition;
    public long ceilingPosition;
    public long nextSearchPosition;
    /** Bytes of one frame, stepped back so a search lands before the frame that holds the target. */
    public long approxBytesPerFrame;

    public PendingSeek(long seekTimeUs, long targetTime, long floorTime, long ceilingTime, long floorPosition,
                       long ceilingPosition) {
        this.seekTimeUs = seekTimeUs;
        this.targetTime = targetTime;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.nextSearchPosition = interpolate(targetTime, floorTime, ceilingTime, floorPosition, ceilingPosition,
                approxBytesPerFrame);
    }

    /**
     * Guesses the byte position of targetTime by taking bytes as spread evenly over time between
     * floor and ceiling, then steps back one frame and a twentieth of the distance, since a guess
     * short of the target costs less than one past it. The result stays in [floor, ceiling).
     */
    public static long interpolate(long targetTime, long floorTime, long ceilingTime, long floorPosition,
                                   long ceilingPosition, long approxBytesPerFrame) {
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        double bytesPerTime = (double) (ceilingPosition - floorPosition) / (ceilingTime - floorTime);
        long step = (long) ((targetTime - floorTime) * bytesPerTime);
        long guess = floorPosition + step - approxBytesPerFrame - step / 20;
        return Math.max(floorPosition, Math.min(guess, ceilingPosition - 1));
    }
}
