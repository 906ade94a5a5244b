package logging;

import android.util.Log;

/** The download log's configured level (an android.util.Log priority). */
public final class LogConfig {
    public static int level = Log.WARN;

    private LogConfig() {
    }
}
