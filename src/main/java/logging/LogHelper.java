package logging;

import android.util.Log;

/** Tagged info, warn and debug lines to Android's log. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
