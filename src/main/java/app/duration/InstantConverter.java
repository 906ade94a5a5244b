/*
 * Builds an Instant from seconds plus an int of nanoseconds that may be negative or exceed a
 * second, carrying whole seconds by floor division and returning Instant.MIN or MAX on long
 * overflow or past fixed bounds.
 */
package app.duration;

import kotlin.time.Instant;

public final class InstantConverter {
    public static Instant toInstant(int nanos, long seconds) {
        long nanosValue = nanos;
        long carrySeconds = nanosValue / 1000000000L;
        // 负数时向下取整
        if ((nanosValue ^ 1000000000L) < 0L && carrySeconds * 1000000000L != nanosValue) {
            carrySeconds += -1L;
        }
        long totalSeconds = seconds + carrySeconds;
        // 加法溢出
        if ((seconds ^ totalSeconds) < 0L && (carrySeconds ^ seconds) >= 0L) {
            if (seconds > 0L) {
                return Instant.MAX;
            }
            return Instant.MIN;
        }
        if (totalSeconds < -31557014167219200L) {
            return Instant.MIN;
        }
        if (totalSeconds > 31556889864403199L) {
            return Instant.MAX;
        }
        long remainder = nanosValue % 1000000000L;
        // 取非负余数
        return new Instant(totalSeconds, (int) (remainder + (((remainder ^ 1000000000L) & (-remainder | remainder)) >> 63 & 1000000000L)));
    }
}
