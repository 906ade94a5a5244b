package app.shared;

import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.DownloadManager;
import app.util2.IoUtils;
import app.video.CallbackAdapter;
import callback.DownloadDao;
import m3u8.M3u8Playlist;
import m3u8.M3u8Segment;
import progress.DownloadProgress;
import update.DownloadEventHandler;

/**
 * The url/m3u8 download engine, one per app: tasks by id, fetched on a small thread pool, each
 * step posted to handler (a DownloadEventHandler of kind 2 on the main thread) by state code:
 * 1 pending, 2 prepare, 3 start, 4 progress, 5 paused, 6 done, 7 error. It also keeps the
 * download jobs' event log (record, recordError).
 */
public class DownloadTaskController {
    private static final String TAG = "DownloadTaskController";
    private static DownloadTaskController instance;

    /** The main-thread DownloadEventHandler the steps are posted to. */
    public final Object handler;
    /** The UrlSigner whose target is the DownloadManager told of each step. */
    public Object signer;
    /** The DownloadConfig: folder and whether HLS segments are merged. */
    public Object config = IoUtils.settings;
    /** Task id to its progress. */
    public final ConcurrentHashMap<String, DownloadProgress> tasks = new ConcurrentHashMap<>();
    /** Where persist saves the tasks; set by DownloadManager. */
    public DownloadDao dao;
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    /** Task id to the token of its latest fetch; an older fetch that sees another token stops. */
    private final ConcurrentHashMap<String, Object> runs = new ConcurrentHashMap<>();

    private DownloadTaskController() {
        this.handler = new DownloadEventHandler(this, Looper.getMainLooper(), 2);
    }

    public static synchronized DownloadTaskController getInstance() {
        if (instance == null) {
            instance = new DownloadTaskController();
        }
        return instance;
    }

    private void post(int what, DownloadProgress progress) {
        ((DownloadEventHandler) handler).obtainMessage(what, progress).sendToTarget();
    }

    /** Queues the task (again) and fetches it from where its file stops. */
    public void startTask(DownloadProgress progress) {
        if (progress == null) {
            return;
        }
        tasks.put(progress.id, progress);
        progress.paused = false;
        progress.state = 1;
        post(1, progress);
        fetchLater(progress);
    }

    /** Stops the task's transfer after the current chunk and reports it paused. */
    public void pauseTask(DownloadProgress progress) {
        if (progress == null) {
            return;
        }
        synchronized (progress) {
            progress.paused = true;
            progress.state = 7;
            post(5, progress);
        }
    }

    /** Info parsed (length known): the file transfer itself starts. */
    public void onInfoParsed(DownloadProgress progress) {
        tasks.put(progress.id, progress);
        fetchLater(progress);
    }

    private void fetchLater(DownloadProgress progress) {
        Object token = new Object();
        runs.put(progress.id, token);
        pool.execute(() -> fetch(progress, token));
    }

    /** Saves the task's state as a download row. */
    public void persist(DownloadProgress progress) {
        progress.lastSaveTime = System.currentTimeMillis();
        if (dao != null) {
            dao.save(DownloadManager.toItem(progress));
        }
    }

    /** Pauses and forgets the task with this id, deleting what was fetched. */
    public void remove(String id) {
        DownloadProgress progress = id == null ? null : tasks.remove(id);
        if (progress == null) {
            return;
        }
        progress.paused = true;
        if (progress.localPath != null) {
            File file = new File(progress.localPath);
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        child.delete();
                    }
                }
            }
            file.delete();
        }
        if (dao != null) {
            dao.delete(DownloadManager.toItem(progress));
        }
    }

    public void removeTask(String id) {
        remove(id);
    }

    private File folder() {
        Object dir = ((DownloadConfig) config).dir;
        File folder = dir != null ? new File(dir.toString()) : new File(System.getProperty("java.io.tmpdir"), "download");
        folder.mkdirs();
        return folder;
    }

    /** Plain file: fetched with a Range from the bytes already saved, progress posted as it goes. */
    private void fetch(DownloadProgress progress, Object token) {
        try {
            post(2, progress);
            if (progress.dir == null) {
                progress.dir = folder().getPath();
            }
            if (progress.name == null) {
                progress.name = resolveKey(progress.url);
            }
            File file = new File(progress.dir, progress.name + ".video");
            progress.type = 2;
            progress.localPath = file.getPath();
            progress.filePath = file.getPath();
            progress.fileName = file.getName();
            long done;
            synchronized (progress) {
                done = file.exists() ? file.length() : 0;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(progress.url).openConnection();
            connection.setInstanceFollowRedirects(((DownloadConfig) config).followRedirects);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400 && !(code == 416 && done > 0)) {
                throw new java.io.IOException("HTTP " + code);
            }
            boolean append = code == 206;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            progress.fileSize = length > 0 ? done + length : -1;
            progress.state = 2;
            post(3, progress);
            long start = System.currentTimeMillis();
            long fetched = 0;
            if (code != 416) {
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // A pause, or a later fetch of the task, is the last word: this one
                        // writes and reports nothing more.
                        synchronized (progress) {
                            if (progress.paused || runs.get(progress.id) != token) {
                                return;
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            fetched += n;
                            long elapsed = Math.max(1, System.currentTimeMillis() - start);
                            progress.state = 3;
                            progress.elapsed = elapsed;
                            progress.speed = fetched * 1000f / elapsed;
                            progress.percent = progress.fileSize > 0 ? done * 100f / progress.fileSize : 0;
                            post(4, progress);
                        }
                    }
                }
            }
            connection.disconnect();
            if (runs.get(progress.id) != token) {
                return;
            }
            progress.fileSize = done;
            progress.percent = 100;
            progress.state = 5;
            post(6, progress);
        } catch (Exception e) {
            if (runs.get(progress.id) == token) {
                fail(progress, e);
            }
        }
    }

    private void fail(DownloadProgress progress, Exception e) {
        recordError("download", progress.url, formatThrowable(e));
        progress.state = 6;
        post(7, progress);
    }

    /**
     * HLS: the playlist is kept; every segment is fetched into the task's folder (index of count
     * posted as progress), then the task is done.
     */
    public static void commitPlaylist(DownloadTaskController controller, DownloadProgress task, M3u8Playlist playlist) {
        controller.tasks.put(task.id, task);
        controller.pool.execute(() -> {
            try {
                File folder = new File(task.localPath != null ? task.localPath : controller.folder().getPath());
                folder.mkdirs();
                task.type = 1;
                task.dir = folder.getPath();
                task.count = playlist.segments.size();
                task.state = 2;
                controller.post(3, task);
                StringBuilder local = new StringBuilder("#EXTM3U\n");
                local.append("#EXT-X-TARGETDURATION:").append((int) Math.ceil(playlist.targetDuration)).append('\n');
                long start = System.currentTimeMillis();
                long fetched = 0;
                for (int i = 0; i < playlist.segments.size(); i++) {
                    if (task.paused) {
                        return;
                    }
                    M3u8Segment segment = playlist.segments.get(i);
                    File file = new File(folder, i + ".ts");
                    if (!file.exists()) {
                        File part = new File(folder, i + ".part");
                        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(playlist.url), segment.uri).openConnection();
                        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[16 * 1024];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                fetched += n;
                            }
                        }
                        connection.disconnect();
                        part.renameTo(file);
                    }
                    local.append("#EXTINF:").append(segment.duration).append(",\n").append(file.getPath()).append('\n');
                    long elapsed = Math.max(1, System.currentTimeMillis() - start);
                    task.index = i + 1;
                    task.state = 3;
                    task.elapsed = elapsed;
                    task.speed = fetched * 1000f / elapsed;
                    task.percent = task.count > 0 ? task.index * 100f / task.count : 100;
                    controller.post(4, task);
                }
                local.append("#EXT-X-ENDLIST\n");
                File m3u8 = new File(folder, (task.name != null ? task.name : "index") + "_local.m3u8");
                try (OutputStream out = new FileOutputStream(m3u8)) {
                    out.write(local.toString().getBytes("UTF-8"));
                }
                task.localPath = m3u8.getPath();
                task.filePath = m3u8.getPath();
                task.fileName = m3u8.getName();
                task.percent = 100;
                task.state = 5;
                controller.post(6, task);
            } catch (Exception e) {
                controller.fail(task, e);
            }
        });
    }

    /** Joins the segments named in the task's local m3u8 into one .mp4 beside it, then hands the task on. */
    public static void mergeSegments(DownloadProgress progress, CallbackAdapter callback) {
        getInstance().pool.execute(() -> {
            File playlist = new File(progress.localPath);
            File merged = new File(playlist.getParentFile(), progress.name + ".mp4");
            try (BufferedReader reader = new BufferedReader(new FileReader(playlist));
                 OutputStream out = new FileOutputStream(merged)) {
                String line;
                byte[] buffer = new byte[16 * 1024];
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    try (InputStream in = new FileInputStream(line)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                progress.localPath = merged.getPath();
                progress.filePath = merged.getPath();
                progress.fileName = merged.getName();
                progress.fileSize = merged.length();
            } catch (Exception e) {
                // The unmerged playlist still plays: keep it and go on.
                getInstance().recordError("merge", progress.localPath, formatThrowable(e));
                merged.delete();
            }
            callback.d(progress);
        });
    }

    /** A file-safe key for a source url: the MD5 of it in hex ("" for none). */
    public String resolveKey(String source) {
        if (source == null || source.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(source.hashCode());
        }
    }

    /** The record key an event key is stored under ("" for none). */
    public String resolve(String key) {
        return key == null ? "" : key;
    }

    /** Logs one event of the given type. */
    public void record(String type, String message) {
        Log.i(TAG, type + ": " + message);
    }

    /** Logs one error of the given type with its detail. */
    public void recordError(String type, String message, String detail) {
        Log.e(TAG, type + ": " + message + " | " + detail);
    }

    /** The throwable's stack trace as text ("" for none). */
    public static String formatThrowable(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
