package filedownload;

import java.util.concurrent.LinkedBlockingQueue;

import snapshot.MessageSnapshot;

/** Hands a task's status snapshots on in order, keeping the run state of its task up to date. */
public final class TaskMessenger {
    /** The task these snapshots are about; null once it has let go of the messenger. */
    public volatile DownloadTask holder;
    public final TaskHandle handle;
    /** Snapshots delivered and not yet taken by the task's listener. */
    public final LinkedBlockingQueue pending = new LinkedBlockingQueue();

    public TaskMessenger(DownloadTask holder, TaskHandle handle) {
        this.holder = holder;
        this.handle = handle;
    }

    public void deliver(MessageSnapshot snapshot) {
        this.handle.status = snapshot.getStatus();
        this.pending.offer(snapshot);
    }

    /** An error ends the run, then is delivered like any other snapshot. */
    public void notifyError(MessageSnapshot snapshot) {
        this.handle.finishRun();
        deliver(snapshot);
    }
}
