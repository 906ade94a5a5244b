/*
 * Handles tasks that a thread pool rejects by creating a new cached thread pool for each rejection
 * and running the task there, so rejected work still executes.
 */
package app.oaid;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs rejected tasks on a fresh cached thread pool.
 */
public final class CachedThreadRejectionHandler implements RejectedExecutionHandler {

  @Override
  public final void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
    ExecutorService service = Executors.newCachedThreadPool();
    service.execute(task);
  }
}
