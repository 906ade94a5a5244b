package dbutil;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/** Database helpers of the download store. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** Ends the open transaction; a failure is logged, not thrown, since callers end in finally. */
    public static void endTransaction(SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        try {
            database.endTransaction();
        } catch (Exception e) {
            Log.w("CursorUtils", "endTransaction failed", e);
        }
    }
}
