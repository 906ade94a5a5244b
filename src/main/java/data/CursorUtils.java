package data;

import android.text.TextUtils;

/** Checks on device ids read back from the id services. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static boolean isSameId(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** A real id: not empty, not "unknown", and not made of zeros and dashes only. */
    public static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id) || "unknown".equalsIgnoreCase(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-') {
                return true;
            }
        }
        return false;
    }

    /** An id worth sending along with a request. */
    public static boolean isUsableId(String id) {
        return isValidId(id);
    }
}
