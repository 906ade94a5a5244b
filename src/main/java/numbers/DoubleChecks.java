package numbers;

/** Checks on double values where NaN stands for "not set". */
public final class DoubleChecks {
    private DoubleChecks() {
    }

    public static boolean isUnset(double value) {
        return Double.isNaN(value);
    }
}
