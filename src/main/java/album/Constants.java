package album;

import android.text.TextUtils;

import java.util.Locale;

/** Small value helpers the request builders and list rows share: empty checks, null-safe strings, counts. */
public final class Constants {

    /** Kept for the comment rows, which read it before decoding reply text. */
    public static final int VALUE = 0;

    private Constants() {
    }

    public static boolean isEmpty(CharSequence value) {
        return TextUtils.isEmpty(value);
    }

    /** The value as text, or "" for null, so a missing id never reads as "null". */
    public static String normalize(Object value) {
        return value == null ? "" : value.toString();
    }

    /** A request id as the server expects it: its text, or "" when absent. */
    public static String toKey(Object value) {
        return normalize(value);
    }

    /** A reply id as sent with a comment: its text, or "" when absent. */
    public static String encode(Object value) {
        return normalize(value);
    }

    /** A filter value as a request parameter: its text, or "" when absent. */
    public static String toParam(Object value) {
        return normalize(value);
    }

    /**
     * A count for display: below 10,000 as is, otherwise in units of ten thousand with one
     * decimal and the given unit, e.g. 12,345 with "万" gives "1.2万". Text that is no number is
     * shown as it is.
     */
    public static String formatCount(Object count, String unit) {
        if (count == null) {
            return "0";
        }
        long value;
        try {
            value = count instanceof Number ? ((Number) count).longValue() : Long.parseLong(count.toString().trim());
        } catch (NumberFormatException e) {
            return count.toString();
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        return String.format(Locale.US, "%.1f", value / 10000.0) + unit;
    }
}
