package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's small log helper: tagged messages to Android's log at debug, info or warn level, and
 * two helpers that the download and duration code share (byte sizes as text, millisecond clamping).
 */
public final class Logger2 {
    /** Largest millisecond count a packed duration can hold: 2^62 - 1. */
    private static final long MAX_MILLIS = 4611686018427387903L;

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.50KB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static long clampMillis(long millis) {
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
    }
}
