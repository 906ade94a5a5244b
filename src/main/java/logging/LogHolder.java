package logging;

/** Holds the app log's poster: post(priority, message) writes to LogManager at that priority. */
public final class LogHolder {
    public static final LogHolder handler = new LogHolder();

    private LogHolder() {
    }

    public void post(int priority, String message) {
        LogManager.Companion.log(priority, message);
    }
}
