package mediautil;

/** Argument checks of the media code. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalArgumentException when the condition does not hold. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
