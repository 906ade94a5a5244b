/*
 * Static helpers over a raw long duration whose value, shifted left one bit, holds nanoseconds.
 * plus combines a millisecond count with a nanosecond count, and isInfinite compares against the
 * two sentinels built in the static block.
 */
package app.duration;

import logging.Logger2;

public abstract class Duration2 implements Comparable {
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    public static final int ZERO;

    static {
        ZERO = 0;
        int defaults = TimeConstants.DEFAULT;
        INFINITE = DurationUtilsKt.toRawDuration(4611686018427387903L);
        NEG_INFINITE = DurationUtilsKt.toRawDuration(-4611686018427387903L);
    }

    public static final long plus(long thisMillis, long otherNanos) {
        long otherMillis = otherNanos / 1000000;
        long resultMillis = thisMillis + otherMillis;
        // The sum stays in nanoseconds only inside this millisecond range; e.g. thisMillis 5 and
        // otherNanos 2500000 give otherMillis 2, sum 7, and (7000000 + 500000) << 1 = 15000000.
        if (-4611686018426L <= resultMillis && resultMillis < 4611686018427L) {
            int defaults = TimeConstants.DEFAULT;
            // 以纳秒表示，左移一位存储
            return ((resultMillis * 1000000) + (otherNanos - (otherMillis * 1000000))) << 1;
        }
        // Larger sums go through Logger2.clampMillis before encoding.
        return DurationUtilsKt.toRawDuration(Logger2.clampMillis(resultMillis));
    }

    public static final boolean isInfinite(long value) {
        long infinite = INFINITE;
        if (value != infinite) {
            if (value != NEG_INFINITE) {
                return false;
            }
        }
        return true;
    }
}
