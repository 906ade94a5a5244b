package app.os;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the given (main) looper; kind tells its owner's use of it.
 */
public final class MainThreadHandler extends Handler {
    public final int kind;

    public MainThreadHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
