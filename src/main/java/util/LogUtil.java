package util;

import android.util.Log;

/** Log lines of the video cache proxy, under one tag. */
public final class LogUtil {
    private static final String TAG = "HttpProxyCacheServer";

    private LogUtil() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
