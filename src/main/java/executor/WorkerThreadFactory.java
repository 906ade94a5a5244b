package executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.tasks.TaskRunnable;

/**
 * Makes the image loader's worker threads: each runs its job through TaskRunnable kind 22, which
 * can forbid network use on the thread and logs what the job throws.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final String name;
    public final GlideExecutor.UncaughtThrowableStrategy uncaughtStrategy;
    /** Network use on a worker thread kills it, to catch loads that should not go online. */
    public final boolean preventNetworkOperations;
    private final AtomicInteger threadNum = new AtomicInteger();

    public WorkerThreadFactory(String name, GlideExecutor.UncaughtThrowableStrategy uncaughtStrategy, boolean preventNetworkOperations) {
        this.name = name;
        this.uncaughtStrategy = uncaughtStrategy;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskRunnable(22, this, runnable), "glide-" + name + "-thread-" + threadNum.getAndIncrement());
    }
}
