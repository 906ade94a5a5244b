package app.util6;

import android.util.Log;

/**
 * Logs of the web and pay SDK code: messages under a tag, or under a numeric event code.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** A message about the event with this code, logged under the tag "event-" + code. */
    public static void log(int code, String message) {
        Log.i("event-" + code, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
