package com.blankj.utilcode.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Makes the utils' cached pool: threads made as tasks come and dropped when idle. */
public final class CachedPoolFactory {

    private CachedPoolFactory() {
    }

    public static ExecutorService a() {
        return Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "util-cached");
            thread.setDaemon(true);
            return thread;
        });
    }
}
