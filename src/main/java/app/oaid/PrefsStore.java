/*
 * Keeps string values in SharedPreferences. The "device_id" key goes to its own file when one was
 * opened, and every other key goes to the main file. The shared instance uses a cache file and
 * stores empty values, while the two-argument constructor leaves that off. From API 26, files live
 * in device-protected storage, so they can be read before the user unlocks the device. getOrFetch
 * caches a supplier's answer, and remove also clears the key in the inherited delegate.
 */
package app.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.net.SocketException;
import java.util.Objects;

import media.MediaSourceBase;

public final class PrefsStore extends MediaSourceBase {
    /**
     * Created by the first getInstance call from that call's context. Later contexts are ignored.
     */
    public static PrefsStore instance;
    public final SharedPreferences prefs;
    public SharedPreferences deviceIdPrefs;
    /**
     * When false, put drops null and empty values. When true, it stores them and writes null as an
     * empty string.
     */
    public boolean allowEmpty = false;

    @Override
    public final void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public final void putSimSerialNumbers(String[] serials) {
        // Serials are stored as one newline-joined string. A null array leaves the stored value as
        // it was.
        if (serials != null) {
            put("sim_serial_number", TextUtils.join("\n", serials));
        }
    }

    public static SharedPreferences openPreferences(Context context, String name) {
        // The file is moved into device-protected storage and read from there even if the move
        // reports failure or throws. The ordinary context is kept only when that storage context
        // cannot be created.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Context dpsc = context.createDeviceProtectedStorageContext();
                try {
                    if (!dpsc.moveSharedPreferencesFrom(context, name)) {
                        boolean debug = BuildFlags.enabled;
                    }
                    context = dpsc;
                } catch (Throwable moveError) {
                    context = dpsc;
                    boolean debug = BuildFlags.enabled;
                }
            } catch (Throwable createError) {
                // fall through to regular storage context
                boolean debug = BuildFlags.enabled;
            }
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public final String getString(String key) {
        return prefsFor(key).getString(key, null);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        PrefsStore store;
        synchronized (PrefsStore.class) {
            if (instance == null) {
                instance = new PrefsStore(context);
            }
            store = instance;
        }
        return store;
    }

    @Override
    public final String[] getSimSerialNumbers() {
        // An empty or missing value gives null. Otherwise, splitting on newlines restores the
        // array.
        String string = prefsFor("sim_serial_number").getString("sim_serial_number", null);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return string.split("\n");
    }

    /**
     * Returns the stored value whenever the key exists, even an empty one. Otherwise it asks the
     * supplier and saves the answer, and a SocketException from the supplier propagates with
     * nothing saved. Because the method is synchronized, concurrent callers on one store ask the
     * supplier once per missing key. With allowEmpty false, an empty answer is not saved, so the
     * next call asks again.
     */
    public final synchronized String getOrFetch(String key, ValueSupplier supplier) throws SocketException {
        if (prefsFor(key).contains(key)) {
            return prefsFor(key).getString(key, null);
        }
        String value = supplier.get();
        put(key, value);
        return value;
    }

    public final void remove(String key) {
        SharedPreferences sp = prefsFor(key);
        if (sp != null && sp.contains(key)) {
            prefsFor(key).edit().remove(key).apply();
        }
        // The inherited delegate, cast to RetryInvoker, loses the key too when it is set.
        RetryInvoker delegate = (RetryInvoker) this.delegate;
        if (delegate != null) {
            delegate.remove(key);
        }
    }

    public final SharedPreferences prefsFor(String key) {
        if ("device_id".equals(key) && this.deviceIdPrefs != null) {
            return this.deviceIdPrefs;
        }
        return this.prefs;
    }

    public final void put(String key, String value) {
        if (this.allowEmpty || !TextUtils.isEmpty(value)) {
            SharedPreferences.Editor editor = prefsFor(key).edit();
            if (this.allowEmpty && value == null) {
                value = "";
            }
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Uses the shared cache file, turns on allowEmpty, and requires a non-null context.
     */
    public PrefsStore(Context context) {
        Objects.requireNonNull(context);
        this.prefs = openPreferences(context, "_global_cache");
        this.allowEmpty = true;
    }

    public PrefsStore(Context context, String name) {
        this.prefs = openPreferences(context, "snssdk_openudid");
        this.deviceIdPrefs = openPreferences(context, name);
    }
}
