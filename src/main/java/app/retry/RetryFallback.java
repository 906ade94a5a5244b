package app.retry;

/**
 * The fallback a retry policy picks after a load error: what to exclude (type) and for how long,
 * in milliseconds.
 */
public final class RetryFallback {
    public final int type;
    public final long exclusionDurationMs;

    public RetryFallback(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
