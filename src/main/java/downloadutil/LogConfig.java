package downloadutil;

import android.util.Log;

/** The lowest log level the download code writes; messages below it are dropped. */
public final class LogConfig {
    public static int level = Log.INFO;

    private LogConfig() {
    }
}
