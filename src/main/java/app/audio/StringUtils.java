package app.audio;

import account.TokenStore;

/**
 * Text helpers shared across the app.
 */
public abstract class StringUtils {

    /** The parts' texts joined in order; a null part reads "null", as string concatenation does. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Builds a message from its parts, in order. */
    public static String format(Object... parts) {
        return concat(parts);
    }

    /** Like concat, with a first argument that only sizes the buffer. */
    public static String buildMessage(int capacity, Object... parts) {
        StringBuilder sb = new StringBuilder(capacity);
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** A builder that already holds the parts, for callers that append more. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** sb with value and then suffix appended, as text. */
    public static String appendInt(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** sb with text and then suffix appended, as text. */
    public static String appendAndBuild(StringBuilder sb, String text, String suffix) {
        return sb.append(text).append(suffix).toString();
    }

    /** text from start, less its last trimEnd characters. */
    public static String substringOf(String text, int trimEnd, int start) {
        return text.substring(start, text.length() - trimEnd);
    }

    /** name under dir, with one "/" between them. */
    public static String joinPath(String dir, String name) {
        if (dir.isEmpty() || dir.endsWith("/")) {
            return dir + name;
        }
        return dir + "/" + name;
    }

    /** The signed-in user's token for the User-Token header; empty when nobody is signed in. */
    public static String getUserToken() {
        return TokenStore.getToken();
    }

    /** A new builder that starts with prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** sb with value and then separator appended, as text. */
    public static String appendWithSeparator(StringBuilder sb, String value, String separator) {
        return sb.append(value).append(separator).toString();
    }

    /** sb with text and then separator appended, as text. */
    public static String appendTextWithSeparator(StringBuilder sb, String text, String separator) {
        return sb.append(text).append(separator).toString();
    }

    /** sb with text and then suffix appended, as text. */
    public static String appendString(StringBuilder sb, String text, String suffix) {
        return sb.append(text).append(suffix).toString();
    }

    /** count between prefix and suffix, such as "删除(3)". */
    public static String formatWithCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** offset + (a - b) * scale: the scaled gap of a over b, moved by offset. */
    public static float interpolate(float a, float b, float scale, float offset) {
        return offset + (a - b) * scale;
    }
}
