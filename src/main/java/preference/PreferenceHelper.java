package preference;

import android.content.Context;

import storage.SpUtils;

/** Writes values to the app's named preference files (see SpUtils). */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static void putPreference(Context context, String name, String key, Object value) {
        SpUtils.put(context, name, key, value);
    }
}
