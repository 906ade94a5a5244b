package download;

import android.text.TextUtils;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.util.ArrayList;

/**
 * The download lists that screens share while the app runs: all items (the saved list, as the
 * download manager last loaded it), the downloading page's rows and the ones ticked in edit mode.
 * Screens replace or fill them as they load.
 */
public final class DownloadGlobal {
    /** Every known download. */
    public static ArrayList<DownloadItem> items = new ArrayList<>();
    /** The rows of the downloading page: the downloads not finished yet. */
    public static ArrayList<DownloadItem> downloadItems = new ArrayList<>();
    /** Items ticked in edit mode. */
    public static ArrayList<DownloadItem> selectedItems = new ArrayList<>();

    private DownloadGlobal() {
    }

    /** Whether the video with this vid is fully downloaded, so it plays from the device. */
    public static boolean isCached(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return false;
        }
        for (DownloadItem item : items) {
            if (item != null && vid.equals(item.vid) && item.status == AliyunDownloadMediaInfo$Status.Complete) {
                return true;
            }
        }
        return false;
    }
}
