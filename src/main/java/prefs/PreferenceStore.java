package prefs;

import android.content.Context;

import storage.SpUtils;

/** Values kept in the app's named preference files (see SpUtils). */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    public static Object get(Context context, String name, String key, Object def) {
        return SpUtils.get(context, name, key, def);
    }

    public static void putString(Context context, String name, String key, String value) {
        SpUtils.put(context, name, key, value);
    }
}
