package util;

import android.util.Log;

/** Log lines of the video cache's preloading, under one tag. */
public final class Logs {
    private static final String TAG = "ProxyCache";

    private Logs() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
