package app.download;

import java.util.ArrayList;

import download.DownloadTask;
import progress.DownloadProgress;

/**
 * Called through DownloadManager.callback when a download completes.
 */
public interface DownloadCallback {
    void onDownloadSuccess(DownloadProgress downloadProgress);

    void onListUpdated(ArrayList arrayList);

    /**
     * A task changed (TaskRunner kind 18: merged into one file). Callbacks that don't follow
     * single tasks ignore it.
     */
    default void onTaskUpdated(DownloadTask task) {
    }
}
