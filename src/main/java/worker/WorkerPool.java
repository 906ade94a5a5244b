package worker;

import java.util.ArrayList;
import java.util.List;

/**
 * The network workers' pool: the tasks that run, how many of them count as running, and the
 * calls that wait for a worker (QueuedCall). A task that fails takes the first waiting call
 * down with it (TaskRunnable kind 21).
 */
public final class WorkerPool {
    public int runningCount;
    public final List<Object> queue = new ArrayList<>();
    public final List<WorkerTask> running = new ArrayList<>();

    /** Drops task from the running ones once it has ended (done). */
    public synchronized void finish(WorkerTask task, boolean done) {
        if (done) {
            running.remove(task);
        }
    }
}
