package app.checks;

/**
 * Argument checks of the math helpers.
 */
public final class MathChecks {
    private MathChecks() {
    }

    /** Throws IllegalArgumentException naming the argument when value is negative. */
    public static long checkNonNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
        return value;
    }
}
