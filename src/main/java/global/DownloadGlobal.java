package global;

import java.util.ArrayList;

import download.DownloadItem;

/**
 * The download lists that the download screens share while the app runs: items for the main and
 * per-album lists, downloadItems for the finished and running lists. Each starts null and is made
 * by the first screen that needs it.
 */
public final class DownloadGlobal {
    public static ArrayList<DownloadItem> items;
    public static ArrayList<DownloadItem> downloadItems;

    private DownloadGlobal() {
    }
}
