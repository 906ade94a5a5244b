package crypto;

import android.util.Log;

/** Logs a caught failure of the encrypted preferences, which otherwise go on with no value. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(Throwable throwable) {
        Log.e("ErrorLogger", "caught", throwable);
    }
}
