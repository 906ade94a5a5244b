package download;

import android.text.TextUtils;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.util.ArrayList;

/**
 * The download lists that screens share while the app runs: all items, the ones shown in the
 * download pages and the ones ticked in edit mode. Screens replace or fill them as they load.
 */
public final class DownloadGlobal {
    /** Every known download. */
    public static ArrayList<DownloadItem> items = new ArrayList<>();
    /** The rows of the downloading page. */
    public static ArrayList<DownloadItem> downloadItems = new ArrayList<>();
    /** The downloader's own list of items it serves. */
    public static ArrayList<DownloadItem> downloadList = new ArrayList<>();
    /** The downloads of the video being played, for its episode list. */
    public static ArrayList<DownloadItem> downloadInfos = new ArrayList<>();
    /** The finished downloads. */
    public static ArrayList<DownloadItem> records = new ArrayList<>();
    /** Items ticked in edit mode. */
    public static ArrayList<DownloadItem> selectedItems = new ArrayList<>();

    private DownloadGlobal() {
    }

    /** Whether the video with this vid is fully downloaded, so it plays from the device. */
    public static boolean isCached(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return false;
        }
        return isCachedIn(items, vid) || isCachedIn(records, vid) || isCachedIn(downloadList, vid)
                || isCachedIn(downloadItems, vid) || isCachedIn(downloadInfos, vid);
    }

    private static boolean isCachedIn(ArrayList<DownloadItem> list, String vid) {
        if (list == null) {
            return false;
        }
        for (DownloadItem item : list) {
            if (item != null && vid.equals(item.vid) && item.status == AliyunDownloadMediaInfo$Status.Complete) {
                return true;
            }
        }
        return false;
    }
}
