package r4;

/** Number helpers of the media seekers (the name is the one its callers use). */
public final class v_2 {

    private v_2() {
    }

    /** value kept within min and max. */
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
