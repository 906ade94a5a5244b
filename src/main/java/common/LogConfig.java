package common;

import android.util.Log;

/** The lowest log level written; messages below it are dropped. */
public final class LogConfig {
    public static int level = Log.INFO;

    private LogConfig() {
    }
}
