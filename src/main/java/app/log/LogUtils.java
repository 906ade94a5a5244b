package app.log;

import android.util.Log;

/**
 * The video downloader's error log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
