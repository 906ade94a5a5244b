package filedownload;

/** Starts a task's runs and holds the messenger that reports them. */
public final class TaskLauncher {
    public final TaskMessenger messenger;

    public TaskLauncher(TaskMessenger messenger) {
        this.messenger = messenger;
    }
}
