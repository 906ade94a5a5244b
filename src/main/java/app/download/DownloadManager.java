package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import java.io.File;
import java.util.ArrayList;

import app.dispatch.MultiTypeDispatcher;
import app.shared.DownloadTaskController;
import callback.DownloadDao;
import comment.CommentHeader;
import download.DownloadGlobal;
import download.DownloadHelper;
import download.DownloadItem;
import progress.DownloadProgress;

/**
 * Entry point of the downloads, one per app: player (alivc) downloads run on helper, url/m3u8
 * downloads on the DownloadTaskController, whose steps reach the screen's callback and
 * dispatcher through the controller's UrlSigner.
 */
public class DownloadManager {
    private static DownloadManager instance;

    public final Context target;
    /** The player downloads' runner, under both names the screens use. */
    public final DownloadHelper controller;
    public final DownloadHelper helper;
    /** Told of every url-download step; may be null. */
    public DownloadCallback callback;
    /** Also told of every step but the first; may be null. */
    public MultiTypeDispatcher dispatcher;
    /** The list screen's role set through setCallback; kept until release. */
    public CommentHeader listener;
    /** When progress was last reported, to report at most once a second. */
    public long lastReportTime;

    private DownloadManager(Context context) {
        Context app = context.getApplicationContext();
        this.target = app != null ? app : context;
        this.helper = new DownloadHelper(target);
        this.controller = helper;
        DownloadTaskController engine = DownloadTaskController.getInstance();
        engine.signer = new UrlSigner(this);
        engine.dao = helper.dao;
        if (((app.shared.DownloadConfig) engine.config).dir == null) {
            ((app.shared.DownloadConfig) engine.config).dir = helper.saveDir.getPath();
        }
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /** The manager if one was made yet, else null. */
    public static synchronized DownloadManager instance() {
        return instance;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void setCallback(MultiTypeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setCallback(CommentHeader listener) {
        this.listener = listener;
    }

    public void addCallback(MultiTypeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Starts what waits for a free slot, and loads the list for the screen. */
    public void start() {
        refresh();
    }

    /**
     * Starts what waits for a free slot, then loads the saved downloads (each as its engine has it
     * now) into DownloadGlobal and hands them to the screen's callback and dispatcher.
     */
    public void refresh() {
        helper.refresh();
        DownloadDao dao = helper.dao;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<DownloadItem> rows = DownloadDao.readItems(dao.db().query(DownloadDao.TABLE, null, null, null, null, null, "create_time"));
            main.post(() -> listLoaded(rows));
        }).start();
    }

    private void listLoaded(ArrayList<DownloadItem> rows) {
        ArrayList<DownloadItem> downloading = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            DownloadProgress task = DownloadTaskController.getInstance().tasks.get(rows.get(i).vid);
            int live = DownloadGlobal.items.indexOf(rows.get(i));
            if (task != null) {
                rows.set(i, toItem(task));
            } else if (live >= 0) {
                rows.set(i, DownloadGlobal.items.get(live));
            }
            if (rows.get(i).status != AliyunDownloadMediaInfo$Status.Complete) {
                downloading.add(rows.get(i));
            }
        }
        DownloadGlobal.items = rows;
        DownloadGlobal.downloadItems = downloading;
        if (callback != null) {
            callback.onListUpdated(rows);
        }
        if (dispatcher != null) {
            dispatcher.onListUpdated(rows);
        }
    }

    /** The screen is gone: drop its roles. */
    public void release() {
        callback = null;
        dispatcher = null;
        listener = null;
    }

    /** A url (or m3u8) download of an episode, run by the DownloadTaskController. */
    public void addDownload(String vid, String url, String coverUrl, String title, String subtitle, String groupTitle) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadProgress progress = new DownloadProgress();
        progress.id = vid;
        progress.taskId = vid;
        progress.vid = vid;
        progress.url = url;
        progress.name = DownloadTaskController.getInstance().resolveKey(url);
        progress.title = title;
        progress.coverUrl = coverUrl;
        progress.groupTitle = groupTitle;
        progress.time = System.currentTimeMillis();
        DownloadItem item = toItem(progress);
        item.subtitle = subtitle;
        if (!DownloadGlobal.items.contains(item)) {
            DownloadGlobal.items.add(item);
        }
        DownloadTaskController.getInstance().startTask(progress);
    }

    public void addUrlDownload(String vid, String url, String coverUrl, String title, String subtitle, String groupTitle) {
        addDownload(vid, url, coverUrl, title, subtitle, groupTitle);
    }

    /** A player (alivc) download, run by helper. */
    public void addAlivcDownload(String vid, String url, String title, String groupTitle) {
        DownloadItem item = new DownloadItem();
        item.vid = vid;
        item.itemId = vid;
        item.itemKey = vid;
        item.videoId = vid;
        item.url = url;
        item.title = title;
        item.groupTitle = groupTitle;
        item.groupName = groupTitle;
        item.groupKey = groupKeyOf(vid);
        item.sourceType = 0;
        if (!DownloadGlobal.items.contains(item)) {
            DownloadGlobal.items.add(item);
        }
        helper.startDownload(item);
    }

    /** Starts the episode's download again, from the start if restart, else where it stopped. */
    public void startDownload(String vid, String url, boolean restart) {
        DownloadTaskController engine = DownloadTaskController.getInstance();
        DownloadProgress progress = engine.tasks.get(vid);
        if (progress == null) {
            addDownload(vid, url, null, vid, "", "");
            return;
        }
        if (restart) {
            engine.remove(vid);
        }
        progress.url = url;
        engine.startTask(progress);
    }

    public void resumeDownload(String vid, String url, boolean restart) {
        startDownload(vid, url, restart);
    }

    /** Hands the saved download of vid (null if none) to the listener on the main thread. */
    public void startDownload(String vid, DownloadInfoListener listener) {
        queryByVid(vid, listener);
    }

    public static void queryByVid(String vid, DownloadInfoListener listener) {
        DownloadManager manager = instance;
        new Thread(() -> {
            DownloadItem found = null;
            if (manager != null && !TextUtils.isEmpty(vid)) {
                DownloadDao dao = manager.helper.dao;
                ArrayList<DownloadItem> rows = DownloadDao.readItems(dao.db().query(DownloadDao.TABLE, null,
                        "vid = ?", new String[]{vid}, null, null, null));
                if (!rows.isEmpty()) {
                    found = rows.get(0);
                }
            }
            DownloadItem result = found;
            new Handler(Looper.getMainLooper()).post(() -> listener.onDownloadinfo(result));
        }).start();
    }

    /** Logs a failed download with its source. */
    public static void reportError(DownloadManager manager, String message, String sourceId) {
        DownloadTaskController.getInstance().recordError("download", message, sourceId);
    }

    public static void notifyError(DownloadManager manager, String url, String id) {
        DownloadTaskController.getInstance().recordError("download", url, id);
    }

    /**
     * The album an episode's vid ("albumId_episode") belongs to, which its finished downloads are
     * grouped by; null for a video of no album.
     */
    public static String groupKeyOf(String vid) {
        return vid != null && vid.contains("_") ? vid.split("_")[0] : null;
    }

    /**
     * The download row a url task's progress stands for (status from its state code). In the
     * downloading screen these rows are type 1, the ones its delete hands back to the controller.
     */
    public static DownloadItem toItem(DownloadProgress progress) {
        DownloadItem item = new DownloadItem();
        item.vid = progress.vid != null ? progress.vid : progress.id;
        item.itemId = item.vid;
        item.itemKey = item.vid;
        item.videoId = item.vid;
        item.taskId = progress.taskId;
        item.taskKey = progress.id;
        item.url = progress.url;
        // The episode's name, shown under its title (progress.name names its file).
        item.name = progress.title;
        item.title = progress.title != null ? progress.title : progress.name;
        item.coverUrl = progress.coverUrl;
        item.groupTitle = progress.groupTitle;
        item.groupName = progress.groupTitle;
        item.groupKey = groupKeyOf(item.vid);
        item.localPath = progress.localPath;
        item.filePath = progress.filePath;
        item.savePath = progress.localPath;
        item.fileSize = progress.fileSize;
        item.size = progress.fileSize;
        item.sizeBytes = progress.downloadedBytes();
        item.progress = (int) progress.percent;
        item.speed = progress.speed;
        item.time = progress.time;
        item.type = 1;
        item.sourceType = 1;
        switch (progress.state) {
            case -1: item.status = AliyunDownloadMediaInfo$Status.Wait; break;
            case 0: item.status = AliyunDownloadMediaInfo$Status.Idle; break;
            case 1: item.status = AliyunDownloadMediaInfo$Status.Prepare; break;
            case 2:
            case 3: item.status = AliyunDownloadMediaInfo$Status.Start; break;
            case 5: item.status = AliyunDownloadMediaInfo$Status.Complete; break;
            case 7: item.status = AliyunDownloadMediaInfo$Status.Stop; break;
            default: item.status = AliyunDownloadMediaInfo$Status.Error;
        }
        return item;
    }

    public static DownloadItem toDownloadItem(DownloadProgress progress) {
        return toItem(progress);
    }
}
