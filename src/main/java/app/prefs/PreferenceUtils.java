package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes one value into a named preferences file, by the value's type. A null value writes
 * nothing; types other than String, Integer, Boolean, Float and Long are stored as their text.
 */
public abstract class PreferenceUtils {

    public static void putPreference(Context context, String prefsName, String key, Object value) {
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
