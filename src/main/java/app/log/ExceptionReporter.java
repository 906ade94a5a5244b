package app.log;

import android.util.Log;

/**
 * Reports errors that the app recovers from, to the log.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void logException(Throwable e) {
        Log.w("ExceptionReporter", Log.getStackTraceString(e));
    }
}
