/*
 * Creates non-daemon threads at normal priority with readable names. A static counter numbers each
 * factory, and a per-instance counter numbers the threads it creates.
 */
package app.oaid;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

  public static final AtomicInteger poolNumber;
  public final ThreadGroup group;
  public final AtomicInteger threadNumber;
  public final String namePrefix;

  static {
    poolNumber = new AtomicInteger(1);
  }

  public NamedThreadFactory() {
    threadNumber = new AtomicInteger(1);

    SecurityManager securityManager = System.getSecurityManager();
    if (securityManager != null) {
      group = securityManager.getThreadGroup();
    } else {
      group = Thread.currentThread().getThreadGroup();
    }

    // Each new factory takes the next pool number. The first factory's threads are named
    // TTDefaultExecutors-1-Thread-1, -2, and so on, and the second factory's start at
    // TTDefaultExecutors-2-Thread-1.
    int poolNum = poolNumber.getAndIncrement();

    StringBuilder sb = new StringBuilder();
    sb.append("TTDefaultExecutors-").append(poolNum).append("-Thread-");

    namePrefix = sb.toString();
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    int threadNum = this.threadNumber.getAndIncrement();

    StringBuilder sb = new StringBuilder();
    sb.append(namePrefix).append(threadNum);

    String name = sb.toString();

    // A stack size of 0 tells the JVM to ignore the value and use its default.
    Thread thread = new Thread(group, runnable, name, 0L);

    // New threads inherit daemon status and priority from the creating thread, so both are reset
    // to non-daemon and priority 5 (`Thread.NORM_PRIORITY`).
    if (thread.isDaemon()) {
      thread.setDaemon(false);
    }

    int priority = 5;
    if (thread.getPriority() != priority) {
      thread.setPriority(priority);
    }

    return thread;
  }
}
