package r4;

/** Number helpers of the media seekers. */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** value kept within min and max. */
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
