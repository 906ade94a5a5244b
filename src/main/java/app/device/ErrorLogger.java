package app.device;

import android.util.Log;

/**
 * Logs failures of the device-record writes, which the app goes on after.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logThrowable(Throwable e) {
        Log.w("ErrorLogger", Log.getStackTraceString(e));
    }
}
