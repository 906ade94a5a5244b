package downloader;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

/** Listens for the download service's connection changes, keeping the latest status. */
public class ConnectListener {
    public DownloadServiceConnectChangedEvent.ConnectStatus status;
}
