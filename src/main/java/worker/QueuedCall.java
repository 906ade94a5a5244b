package worker;

import java.io.IOException;

/** A call waiting in a WorkerPool's queue; its callback learns when it fails. */
public final class QueuedCall {
    /** Told of the call's failure. */
    public interface Callback {
        void onFailure(IOException e);
    }

    public final Callback callback;
    private int state;

    public QueuedCall(Callback callback) {
        this.callback = callback;
    }

    /** Moves the call to newState; false when it is in that state already, so it is told once. */
    public synchronized boolean markState(int newState) {
        if (state == newState) {
            return false;
        }
        state = newState;
        return true;
    }
}
