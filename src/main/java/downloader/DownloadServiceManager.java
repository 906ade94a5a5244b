package downloader;

import com.liulishuo.filedownloader.FileDownloader;

import comment.CommentHeader;

/** The app's side of the file download service: its queue handlers and its binding. */
public final class DownloadServiceManager {
    public static final DownloadServiceManager instance = new DownloadServiceManager();

    private final CommentHeader queueHandlers = new CommentHeader(0, (Object) null);

    public CommentHeader getQueueHandlers() {
        return this.queueHandlers;
    }

    /** Binds the download service again, e.g. after it was lost. */
    public void bindService() {
        FileDownloader.getImpl().bindService();
    }
}
