package logging;

import android.util.Log;

/** Logs the network workers' failures: interrupted reads apart from other I/O errors. */
public class NetLogger {
    private static final String TAG = "NetLogger";

    public void logInterrupted(Exception e) {
        Log.i(TAG, "interrupted: " + e);
    }

    public void logError(Exception e) {
        Log.w(TAG, Log.getStackTraceString(e));
    }
}
