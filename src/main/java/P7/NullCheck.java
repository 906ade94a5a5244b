package P7;

/**
 * A guard of the request code: fails at once when a value it needs is missing.
 */
public final class NullCheck {

    private NullCheck() {
    }

    /** Throws a NullPointerException with the message when value is null. */
    public static void a(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
