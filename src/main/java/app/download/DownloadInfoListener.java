/*
 * Callback that receives one DownloadItem; DownloadPlayCallback implements it to play or request
 * an episode.
 */
package app.download;

import download.DownloadItem;

public interface DownloadInfoListener {
    void onDownloadinfo(DownloadItem downloadItem);
}
