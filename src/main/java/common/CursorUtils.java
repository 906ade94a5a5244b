package common;

import android.text.TextUtils;

/** Text comparison for settings values. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** Equal text, with null and "" counted as the same. */
    public static boolean textEquals(String a, String b) {
        return TextUtils.equals(a == null ? "" : a, b == null ? "" : b);
    }
}
