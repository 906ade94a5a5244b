package prefs;

import android.content.Context;

import storage.SpUtils;

/** Reads values kept in the app's named preference files (see SpUtils). */
public final class PrefsStore {

    private PrefsStore() {
    }

    public static Object get(Context context, String name, String key, Object def) {
        return SpUtils.get(context, name, key, def);
    }
}
