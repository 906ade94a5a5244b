package downloader;

import com.aliyun.player.bean.ErrorCode;

import download.DownloadItem;

/** The player downloader's callbacks for one item, in the order a download goes through them. */
public interface DownloadListener {
    void onPrepared(DownloadItem item);

    void onStart(DownloadItem item);

    void onStop(DownloadItem item);

    void onError(DownloadItem item, ErrorCode code, String message, String requestId);

    void onCompletion(DownloadItem item);

    void onDelete(DownloadItem item);

    void onWait(DownloadItem item);

    void onProgress(DownloadItem item, int percent);
}
