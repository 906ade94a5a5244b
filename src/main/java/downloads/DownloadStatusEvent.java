package downloads;

import download.DownloadItem;

/** Posted on the event bus when a download's state changes, carrying the item as it is now. */
public class DownloadStatusEvent {
    public final DownloadItem item;

    public DownloadStatusEvent(DownloadItem item) {
        this.item = item;
    }
}
