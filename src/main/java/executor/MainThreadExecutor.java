package executor;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread, in the order they are posted. */
public final class MainThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
