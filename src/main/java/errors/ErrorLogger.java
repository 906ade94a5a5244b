package errors;

import android.util.Log;

/** Logs a caught failure with its stack trace; the callers carry on after it. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "caught", throwable);
    }

    public static void record(Throwable throwable) {
        report(throwable);
    }

    public static void log(Throwable throwable) {
        report(throwable);
    }
}
