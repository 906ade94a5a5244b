package logging;

import android.util.Log;

import java.util.ArrayList;

/**
 * The app's log: each message goes to Android's log at the given priority (Log.INFO is 4), with
 * its arguments filled into the message's %s places. Listeners are the objects that modules
 * register with it at start-up.
 */
public final class LogManager {
    public static final LogManager Companion = new LogManager();
    public static final String TAG = "jaldavan";

    public final ArrayList<Object> listeners = new ArrayList<>();

    private LogManager() {
    }

    public void log(int priority, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        Log.println(priority, TAG, text);
    }
}
