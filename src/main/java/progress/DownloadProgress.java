package progress;

/**
 * One video download's state as the download controller reports it: what is fetched (url, type 1
 * for an M3U8 playlist), where it goes, and how far it got. state runs -1 waiting, 0 idle,
 * 1 preparing, 2 started, 3 downloading, 4 error, 5 complete, 6 stopped.
 */
public class DownloadProgress {
    public String id;
    public String taskId;
    /** The video the download belongs to, as the download list's items name it. */
    public String vid;
    public String url;
    public String name;
    /** What the lists show: the video's title and cover, and the title of the album it is from. */
    public String title;
    public String coverUrl;
    public String groupTitle;
    public int type;
    public int state;
    /** Per cent done, 0 to 100. */
    public float percent;
    /** Bytes per second. */
    public float speed;
    public boolean paused;
    /** Set once the download has completed. */
    public boolean flag;
    public long time;
    public long elapsed;
    /** Segments of a playlist: how many there are and the one being fetched. */
    public int count;
    public int index;
    public String dir;
    public String fileName;
    public String localPath;
    public String filePath;
    public long fileSize;
    /** When the state was last persisted, in milliseconds. */
    public long lastSaveTime;

    public float getSpeed() {
        return speed;
    }

    /** The bytes downloaded so far, which the storage bars add up. */
    public long downloadedBytes() {
        return (long) (fileSize * (percent / 100.0));
    }
}
