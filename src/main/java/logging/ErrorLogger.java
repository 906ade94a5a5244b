package logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import lazy.LazyMap;

/**
 * Logs caught errors that the app goes on after, and makes lazily built values. Its preferences
 * keep "_install_started_v2", set once the install has been reported as started.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";
    public static final ErrorLogger instance = new ErrorLogger();
    /** The same object, under the name the device-info code reads the preferences through. */
    public static final ErrorLogger preferences = instance;
    /** Set in this run once the install has been reported as started. */
    public static boolean installStarted;

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("error_logger", Context.MODE_PRIVATE);
    }

    public SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w(TAG, Log.getStackTraceString(error));
    }

    /** The value is built once, on first use; the mode is not needed by single-thread callers. */
    public static <T> LazyMap<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyMap<>(initializer);
    }
}
