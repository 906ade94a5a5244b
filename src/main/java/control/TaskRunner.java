package control;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the control point's callbacks off the caller's thread, one after another. */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
