package downloader;

import app.album.adapter.DownloadTaskList;

/** Holds the app-wide list of running download tasks. */
public final class DownloadTaskListHolder {
    public static final DownloadTaskList instance = new DownloadTaskList(0);

    private DownloadTaskListHolder() {
    }
}
