package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads one value from a named preferences file. The default's type picks the getter (String,
 * Integer, Boolean, Float or Long); any other type reads nothing and gives null.
 */
public abstract class PreferenceStore {

    public static Object getValue(Context context, String prefsName, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        return null;
    }
}
