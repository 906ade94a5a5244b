package download;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.util.Objects;

/**
 * One video in the download lists: what it is, where its file goes, how far it got and how it
 * shows in the lists (selection in edit mode, group rows).
 */
public class DownloadItem {
    /** Download state; drives the row's icon and text. */
    public AliyunDownloadMediaInfo$Status status = AliyunDownloadMediaInfo$Status.Idle;
    /** Percent done, 0 to 100. */
    public int progress;
    /** Bytes per second while downloading. */
    public float speed;

    /** Task id of the download engine that serves this item. */
    public String taskId;
    /** Key of the item in the download store. */
    public String itemKey;
    /** Id the lists match items by. */
    public String itemId;
    public String vid;
    public String videoId;
    /** Key of the task in the task controller, for items it serves. */
    public String taskKey;
    /** Id of the source the item was requested from, sent along with error reports. */
    public String sourceId;
    /** Work the item belongs to; finished items of one work are folded into one group row. */
    public String groupKey;

    public String title;
    public String name;
    public String subtitle;
    public String description;
    public String coverUrl;
    /** Title and name of the group row that holds several episodes of one work. */
    public String groupTitle;
    public String groupName;
    /** Number of videos the row stands for: 1, or the size of its group; and their summed size. */
    public int count = 1;
    public long totalSize;

    /** Address the video is downloaded from. */
    public String url;
    public String filePath;
    public String savePath;
    public String localPath;
    /** Size as reported by the source, and bytes on disk. */
    public long size;
    public long sizeBytes;
    public long fileSize;
    /** Length of the video in ms. */
    public long duration;
    public long totalDuration;
    /** When the download was added, in ms since the epoch. */
    public long time;

    /** 0: a player download that plays with STS credentials; 1: one with a play-auth token, or a url download. */
    public int type;
    public int authType;
    /** 1 when the task controller serves the item, else the player's downloader. */
    public int sourceType;
    /** The last error message, or null. */
    public String error;

    /** Ticked in edit mode. */
    public boolean selected;
    public boolean checked;

    public long getSize() {
        return size;
    }

    /** The same video is the same download, whichever engine or screen made the item. */
    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadItem && Objects.equals(vid, ((DownloadItem) other).vid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(vid);
    }
}
