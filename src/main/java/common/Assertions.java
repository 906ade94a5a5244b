package common;

/** State checks that fail fast when an index or condition is out of bounds. */
public final class Assertions {
    private Assertions() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
