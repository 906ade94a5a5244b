package tasks;

import android.content.Context;
import android.os.Looper;

import com.jaldavan.base.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;

import app.proxy.SharedHelper;
import callback.DownloadDao;
import holder.AdapterHolder;
import update.DownloadEventHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * One file download of the multi-thread download service: its saved record, the pool it runs on
 * and the user it belongs to. The download service (AppWorker kind 3) makes one per saved row.
 */
public class DownloadTask {
    public final Context context;
    public final SQLDownLoadInfo info;
    public final ThreadPoolExecutor pool;
    public final String userId;
    public final boolean supportResume;
    public final boolean isNew;
    /** Request parameters sent with the download. */
    public final HashMap params = new HashMap();
    /** The service's shared listener, which leads back to the service's worker. */
    public AdapterHolder holder;
    /** Set once the task is cancelled; a cancelled task's idle time is no longer reset. */
    public boolean cancelled;
    /** When the task last made progress (0: just reset). */
    public long lastActiveTime;
    /** Where the task's row is saved, and the folder its file goes to. */
    public DownloadDao dao;
    public String path;

    public DownloadTask(Context context, SQLDownLoadInfo info, ThreadPoolExecutor pool, String userId, boolean supportResume, boolean isNew) {
        this.context = context;
        this.info = info;
        this.pool = pool;
        this.userId = userId;
        this.supportResume = supportResume;
        this.isNew = isNew;
    }

    /**
     * Fetches the file on the pool into "(taskID)fileName" in path, going on after the bytes already
     * there, and reports each step to its observers through a handler (DownloadEventHandler kind
     * 3) on the main thread: 0 started, 2 progress, 3 failed, 4 done, 1 stopped (cancelled). The
     * record is saved as it goes, so a later service goes on from it.
     */
    public void start() {
        cancelled = false;
        DownloadEventHandler handler = new DownloadEventHandler(this, Looper.getMainLooper(), 3);
        pool.execute(() -> {
            handler.sendEmptyMessage(0);
            try {
                File file = new File(path, "(" + info.getTaskID() + ")" + info.getFileName());
                long done = file.length();
                HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                if (connection.getResponseCode() == 416) {
                    handler.sendEmptyMessage(4);
                    return;
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    done = 0;
                }
                info.setFileSize(done + connection.getContentLengthLong());
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                    byte[] buffer = new byte[16 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (cancelled) {
                            handler.sendEmptyMessage(1);
                            return;
                        }
                        out.write(buffer, 0, n);
                        info.setDownloadSize(done += n);
                        lastActiveTime = System.currentTimeMillis();
                        new SharedHelper(0, null, dao.helper).saveDownloadInfo(info);
                        handler.sendEmptyMessage(2);
                    }
                }
                handler.sendEmptyMessage(4);
            } catch (IOException e) {
                handler.sendEmptyMessage(3);
            }
        });
    }

    /** A copy of the task's record as it stands now, for its observers. */
    public SQLDownLoadInfo buildInfo() {
        SQLDownLoadInfo copy = new SQLDownLoadInfo();
        copy.setTaskID(info.getTaskID());
        copy.setUserID(info.getUserID());
        copy.setUrl(info.getUrl());
        copy.setFileName(info.getFileName());
        copy.setFilePath(info.getFilePath());
        copy.setFileSize(info.getFileSize());
        copy.setDownloadSize(info.getDownloadSize());
        return copy;
    }
}
