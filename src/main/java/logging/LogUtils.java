/*
 * Static download-engine logging: each level helper passes log a fixed priority and no error, and
 * only log filters, formats and prints.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The download engine's log: messages go under "FileDownloader.<subject's class>"; below warn
 * level only while debugEnabled is set.
 */
public final class LogUtils {
    public static boolean debugEnabled;

    private LogUtils() {
    }

    public static void log(int priority, Object subject, Throwable error, String format, Object... args) {
        // Priorities run from VERBOSE 2 to WARN 5, so with debugEnabled false logInfo (4 < 5)
        // stops here while logWarn always prints.
        if (priority < Log.WARN && !debugEnabled) {
            return;
        }
        // A Class subject stands for itself, so static code can pass its own class; subject must
        // not be null.
        Class<?> type = subject instanceof Class<?> ? (Class<?>) subject : subject.getClass();
        // Without args the format prints as is, so its percent signs are not parsed.
        String message = args == null || args.length == 0 ? format : String.format(Locale.ENGLISH, format, args);
        Log.println(priority, "FileDownloader." + type.getSimpleName(), message);
        if (error != null) {
            Log.println(priority, "FileDownloader." + type.getSimpleName(), Log.getStackTraceString(error));
        }
    }

    public static void logVerbose(Object subject, String format, Object... args) {
        log(Log.VERBOSE, subject, null, format, args);
    }

    public static void logDebug(Object subject, String format, Object... args) {
        log(Log.DEBUG, subject, null, format, args);
    }

    public static void logInfo(Object subject, String format, Object... args) {
        log(Log.INFO, subject, null, format, args);
    }

    public static void logWarn(Object subject, String format, Object... args) {
        log(Log.WARN, subject, null, format, args);
    }
}
