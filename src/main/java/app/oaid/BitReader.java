package app.oaid;

/**
 * A device value worked out once and kept: the first check hands its arguments to compute, and
 * later checks (with or without arguments) return that same value. A null result is not kept.
 */
public abstract class BitReader {
    private volatile Object value;

    protected BitReader(int unused) {
    }

    public abstract Object compute(Object[] args);

    public Object check(Object... args) {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = compute(args);
                    value = result;
                }
            }
        }
        return result;
    }
}
