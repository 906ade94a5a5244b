package support;

/** Argument checks that fail early with a message. */
public final class Preconditions {

    private Preconditions() {
    }

    /** value, or a NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
