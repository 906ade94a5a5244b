/*
 * Thread factory that names threads "FileDownloader-" plus a given name and a per-factory counter
 * starting at 1.
 */
package download.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.audio.StringUtils;

public final class NamedThreadFactory implements ThreadFactory  {
    private final static AtomicInteger mPoolNumber = new AtomicInteger(1);
    public final ThreadGroup threadGroup;
    public final AtomicInteger threadCounter;
    public final String namePrefix;

    public NamedThreadFactory(String name) {
        threadCounter = new AtomicInteger(1);
        threadGroup = Thread.currentThread().getThreadGroup();
        namePrefix = StringUtils.concat("FileDownloader-", name);
    }



    public final Thread newThread(Runnable r) {
        // Threads join the creating thread's group, and 0 requests the default stack size.
        Thread t = new Thread(threadGroup, r, namePrefix + threadCounter.getAndIncrement(), 0L);
        // New threads inherit daemon status and priority from their creator, so both are reset
        // here.
        if (t.isDaemon())
            t.setDaemon(false);
        if (t.getPriority() != Thread.NORM_PRIORITY)
            t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }
}
