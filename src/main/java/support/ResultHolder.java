package support;

import android.content.Context;
import android.database.Cursor;

import app.proxy.SourceInfo;
import provider.ProviderResult;

/**
 * The OpenID provider of the phone (content://com.meizu.flyme.openidsdk/): whether it exists, and
 * the last id read from it (cachedInfo: the id as url, its expiry as length, "oaid" as the query).
 */
public final class ResultHolder {
    private static final String AUTHORITY = "com.meizu.flyme.openidsdk";
    private static ResultHolder instance;

    public final Object cachedInfo = new SourceInfo(0L, null, "oaid");
    private Boolean supported;

    public static synchronized ResultHolder getInstance() {
        if (instance == null) {
            instance = new ResultHolder();
        }
        return instance;
    }

    /** Whether the provider is installed; checked once, or again when force is set. */
    public synchronized boolean isSupported(Context context, boolean force) {
        if (supported == null || force) {
            ensureSupported(context);
        }
        return supported;
    }

    /** Checks again whether the provider is installed. */
    public synchronized void ensureSupported(Context context) {
        supported = context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
    }

    /** Reads the provider's answer from the first row: its "value", "expired" and "code". */
    public static ProviderResult parseCursor(Cursor cursor) {
        ProviderResult result = new ProviderResult();
        if (cursor == null || !cursor.moveToFirst()) {
            return result;
        }
        int value = cursor.getColumnIndex("value");
        int expired = cursor.getColumnIndex("expired");
        int code = cursor.getColumnIndex("code");
        if (value >= 0) {
            result.value = cursor.getString(value);
        }
        if (expired >= 0) {
            result.expiry = cursor.getLong(expired);
        }
        if (code >= 0) {
            result.code = cursor.getInt(code);
        }
        return result;
    }
}
