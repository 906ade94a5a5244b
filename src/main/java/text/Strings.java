package text;

/** Small string conversions. */
public final class Strings {

    private Strings() {
    }

    /** The decimal integer that text holds, or null when it holds none (or is null). */
    public static Integer toIntOrNull(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
