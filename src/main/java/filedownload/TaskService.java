package filedownload;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;

/** The download service connection; it may be let go once no task uses it. */
public final class TaskService {
    /** True when the service is connected and has nothing left to run. */
    public boolean canRelease() {
        FileDownloadServiceProxy service = FileDownloadServiceProxy.getImpl();
        return service.isConnected() && service.isIdle();
    }

    /** Unbinds the service if it is still idle. */
    public void release() {
        FileDownloader.getImpl().unBindServiceIfIdle();
    }
}
