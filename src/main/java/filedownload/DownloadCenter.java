package filedownload;

import app.dispatch.MultiTypeDispatcher;

/** App-wide download state: the dispatcher that holds the download service connection. */
public final class DownloadCenter {
    public static final MultiTypeDispatcher dispatcher = new MultiTypeDispatcher(0, new TaskService());

    private DownloadCenter() {
    }
}
