package hashing;

/** Hash codes of primitive values, for the value classes' hashCode. */
public final class HashUtil {
    private HashUtil() {
    }

    /** The hash code of a long: its two halves xor-ed, as Long.hashCode gives. */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
