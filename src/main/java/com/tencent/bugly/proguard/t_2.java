package com.tencent.bugly.proguard;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The crash report's background runner: one shared worker thread that runs tasks after a delay,
 * so report work stays off the caller's thread.
 */
public final class t_2 {
    private static t_2 instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "BuglyThread");
        thread.setDaemon(true);
        return thread;
    });

    /** The shared runner, made on first use. */
    public static synchronized t_2 c() {
        if (instance == null) {
            instance = new t_2();
        }
        return instance;
    }

    /** Runs task once after delayMs milliseconds; false when the runner no longer takes tasks. */
    public boolean a(Runnable task, long delayMs) {
        if (task == null || executor.isShutdown()) {
            return false;
        }
        executor.schedule(task, Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        return true;
    }
}
