package tasks;

import android.content.Context;

import com.jaldavan.base.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;

import callback.DownloadDao;
import holder.AdapterHolder;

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
