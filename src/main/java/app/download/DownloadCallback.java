package app.download;

import java.util.ArrayList;

import progress.DownloadProgress;

/**
 * Called through DownloadManager.callback when a download completes.
 */
public interface DownloadCallback {
    void onDownloadSuccess(DownloadProgress downloadProgress);

    void onListUpdated(ArrayList arrayList);
}
