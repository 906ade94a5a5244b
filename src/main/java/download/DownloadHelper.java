package download;

import android.content.Context;

import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import callback.DownloadDao;

/**
 * Runs the player downloads: one downloader per item, at most MAX_RUNNING at a time, the rest
 * waiting in pendingQueue. Every step is saved through dao and reported through callbackHolder
 * to the screens in listeners.
 */
public class DownloadHelper {
    public static final int MAX_RUNNING = 3;

    public final ArrayList<DownloadListener> listeners = new ArrayList<>();
    public final LinkedHashMap<DownloadItem, AliMediaDownloader> downloaders = new LinkedHashMap<>();
    public final CallbackHolder callbackHolder = new CallbackHolder(this);
    public DownloadDao dao;
    /** Items waiting for a free slot, started in order. */
    public final ConcurrentLinkedQueue<DownloadItem> pendingQueue = new ConcurrentLinkedQueue<>();
    /** Failed items, kept apart so they are retried only when asked. */
    public final ConcurrentLinkedQueue<DownloadItem> secondQueue = new ConcurrentLinkedQueue<>();
    /** Folder the videos are saved in. */
    public final File saveDir;

    public DownloadHelper(Context context) {
        this.dao = DownloadDao.open(context);
        File base = context.getExternalFilesDir(null);
        this.saveDir = new File(base != null ? base : context.getFilesDir(), "download");
    }

    /** The app's one helper, the download manager's. */
    public static DownloadHelper get(Context context) {
        return app.download.DownloadManager.getInstance(context).helper;
    }

    public void addListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts the item now if a slot is free, else queues it as waiting. */
    public synchronized void startDownload(DownloadItem item) {
        if (item.savePath == null) {
            saveDir.mkdirs();
            item.savePath = new File(saveDir, item.vid + ".mp4").getPath();
        }
        if (item.time == 0) {
            item.time = System.currentTimeMillis();
        }
        secondQueue.remove(item);
        if (runningCount() >= MAX_RUNNING) {
            item.status = AliyunDownloadMediaInfo$Status.Wait;
            if (!pendingQueue.contains(item)) {
                pendingQueue.add(item);
            }
            callbackHolder.onWait(item);
            return;
        }
        pendingQueue.remove(item);
        AliMediaDownloader downloader = downloaders.get(item);
        if (downloader == null) {
            downloader = new AliMediaDownloader(item.url, item.savePath, new ItemListener(item));
            downloaders.put(item, downloader);
        }
        item.status = AliyunDownloadMediaInfo$Status.Start;
        callbackHolder.onStart(item);
        downloader.start();
    }

    /** Starts waiting items while slots are free. */
    public synchronized void refresh() {
        while (runningCount() < MAX_RUNNING) {
            DownloadItem next = pendingQueue.poll();
            if (next == null) {
                return;
            }
            startDownload(next);
        }
    }

    /** Stops the item, removes it and its file, and forgets it. */
    public synchronized void delete(DownloadItem item) {
        AliMediaDownloader downloader = downloaders.remove(item);
        if (downloader != null) {
            downloader.stop();
        }
        pendingQueue.remove(item);
        secondQueue.remove(item);
        if (item.savePath != null) {
            new File(item.savePath).delete();
        }
        dao.delete(item);
        item.status = AliyunDownloadMediaInfo$Status.Delete;
        callbackHolder.onDelete(item);
        refresh();
    }

    public void deleteItem(DownloadItem item) {
        delete(item);
    }

    void save(DownloadItem item) {
        if (item.vid != null) {
            dao.save(item);
        }
    }

    private int runningCount() {
        int running = 0;
        for (DownloadItem item : downloaders.keySet()) {
            if (item.status == AliyunDownloadMediaInfo$Status.Start) {
                running++;
            }
        }
        return running;
    }

    /** Turns one downloader's reports into item state. */
    private final class ItemListener implements AliMediaDownloader.OnDownloadListener {
        private final DownloadItem item;

        ItemListener(DownloadItem item) {
            this.item = item;
        }

        @Override
        public void onProgress(int percent) {
            item.progress = percent;
            callbackHolder.onProgress(item, percent);
        }

        @Override
        public void onCompletion(String savePath) {
            synchronized (DownloadHelper.this) {
                item.progress = 100;
                item.localPath = savePath;
                item.status = AliyunDownloadMediaInfo$Status.Complete;
                downloaders.remove(item);
            }
            callbackHolder.onCompletion(item);
            refresh();
        }

        @Override
        public void onError(ErrorCode code, String message) {
            synchronized (DownloadHelper.this) {
                item.status = AliyunDownloadMediaInfo$Status.Error;
                item.error = message;
                downloaders.remove(item);
                secondQueue.add(item);
            }
            callbackHolder.onError(item, code, message, null);
            refresh();
        }
    }
}
