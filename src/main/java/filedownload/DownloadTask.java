package filedownload;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * A download task of the app's list, running on the file downloader's task (origin): id, start and
 * reset go to it, while the list keeps its own attach key, added mark and run state.
 */
public final class DownloadTask {
    public final BaseDownloadTask origin;
    public final TaskHandle handle = new TaskHandle();
    public final TaskLauncher launcher;
    public TaskTag tag;
    /** Key of the queue handler the task is attached to; 0 until computed. */
    public int attachKey;
    /** Set once the task is in the running list, so it is added only once. */
    public volatile boolean markedAdded;

    public DownloadTask(BaseDownloadTask origin) {
        this.origin = origin;
        Object originTag = origin.getTag();
        this.tag = originTag != null ? new TaskTag(originTag) : null;
        this.launcher = new TaskLauncher(new TaskMessenger(this, this.handle));
    }

    public int getId() {
        return this.origin.getId();
    }

    public void start() {
        this.handle.running = true;
        this.origin.start();
    }

    /** Makes the task ready to run again, after the service was lost. */
    public void reset() {
        this.markedAdded = false;
        this.handle.running = false;
        this.handle.status = 0;
        this.origin.reuse();
    }

    @Override
    public String toString() {
        return "DownloadTask[" + getId() + "]";
    }
}
