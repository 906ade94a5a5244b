package util;

import android.database.Cursor;
import android.text.TextUtils;

/** Helpers for reading a content provider's answer. */
public final class CursorUtils {

    private CursorUtils() {
    }

    /** Closes cursor unless it is null or closed already. */
    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static boolean textEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
