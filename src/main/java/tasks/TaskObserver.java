package tasks;

/**
 * An observer of a multi-thread download task (DownloadTask.params holds them by name); the task's
 * handler (DownloadEventHandler kind 3) reports its events to each.
 */
public interface TaskObserver {
}
