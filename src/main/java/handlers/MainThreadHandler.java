package handlers;

import android.os.Handler;
import android.os.Looper;

/** A Handler that runs its messages and tasks on the main thread. */
public class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
