package logging;

import java.util.logging.Level;

/** Where a library's log lines go: a message, or a message with its error, at a level. */
public interface LogSink {
    void logMessage(Level level, String msg);

    void logError(Level level, String msg, Throwable throwable);
}
