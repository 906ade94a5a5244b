package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the payment bridge's terminal id pair (gid and eid), saved when a page sends them. */
public final class TidStorage {
    private static TidStorage instance;
    private final SharedPreferences prefs;

    private TidStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tid_storage", Context.MODE_PRIVATE);
    }

    public static synchronized TidStorage getInstance(Context context) {
        if (instance == null) {
            instance = new TidStorage(context);
        }
        return instance;
    }

    public void save(String gid, String eid) {
        prefs.edit().putString("gid", gid).putString("eid", eid).apply();
    }
}
