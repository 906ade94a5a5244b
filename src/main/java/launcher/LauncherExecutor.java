package launcher;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

/** The launch tasks' thread pool and the queue its waiting tasks sit in, tagged with its kind. */
public final class LauncherExecutor {
    public final int kind;
    public BlockingQueue<Runnable> queue;
    public ThreadPoolExecutor executor;

    public LauncherExecutor(int kind, boolean unused) {
        this.kind = kind;
    }
}
