package media;

import android.os.Handler;
import android.os.Looper;

/**
 * Drives a media item on the main thread: message 12 is its tick while it runs in a loop, and its
 * listener is told once it is prepared.
 */
public class ImageLoader2 extends Handler {
    public boolean started;
    public boolean looping;
    public boolean prepared;
    /** When the current run began, in ms; 0 before it starts. */
    public long startTime;
    public PrepareListener listener;

    public ImageLoader2() {
        super(Looper.getMainLooper());
    }
}
