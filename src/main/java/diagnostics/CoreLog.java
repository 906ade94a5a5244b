package diagnostics;

import android.util.Log;

import java.util.Locale;

/** The web core's load log: errors, warnings and numbered events, written to the Android log. */
public final class CoreLog {
    private static final String TAG = "CoreLog";

    private CoreLog() {
    }

    public static void logError(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(TAG, tag + ": " + message);
    }

    /** An event with its code and a message made from format and args. */
    public static void addLog(int code, String format, Object... args) {
        Log.i(TAG, "[" + code + "] " + String.format(Locale.US, format, args));
    }
}
