package filedownload;

/** A task's run state: its latest status byte and whether a run is in progress. */
public final class TaskHandle {
    public volatile byte status;
    public volatile boolean running;

    /** Marks the current run as over (paused, warned or completed). */
    public void finishRun() {
        this.running = false;
    }

    @Override
    public String toString() {
        return "TaskHandle[status=" + this.status + ", running=" + this.running + "]";
    }
}
