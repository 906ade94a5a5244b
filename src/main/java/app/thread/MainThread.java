package app.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * The main (UI) thread's handler, for results that must be delivered there.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
