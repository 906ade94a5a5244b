package upgrade;

/**
 * An upgrade APK download: its key (the download address) and state, started on request; the
 * status (1: the file is complete) comes from the download itself.
 */
public abstract class DownloadProgress {
    public String key;
    /** 3: stopped, 5: complete. */
    public int state;

    public abstract void start();

    public abstract int getStatus();
}
