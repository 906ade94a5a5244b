package app.prefs;

import android.content.Context;

import storage.SpUtils;

/**
 * Writes one value into a named preferences file, by the value's type, as SpUtils.put does. A null
 * value writes nothing; types other than String, Integer, Boolean, Float and Long are stored as
 * their text.
 */
public abstract class PreferenceUtils {

    public static void putPreference(Context context, String prefsName, String key, Object value) {
        if (value == null) {
            return;
        }
        SpUtils.put(context, prefsName, key, value);
    }
}
