package util;

/** Small helpers for building text. */
public final class TextUtil {

    private TextUtil() {
    }

    /** A new builder that starts with prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
