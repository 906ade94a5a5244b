package app.log;

import android.util.Log;

/**
 * Logs a request's URL and parameters before it is sent.
 */
public final class RequestLogger {
    private RequestLogger() {
    }

    public static void log(String url, Object params) {
        Log.d("RequestLogger", url + " " + params);
    }
}
