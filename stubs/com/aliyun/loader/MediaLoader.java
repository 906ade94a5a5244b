package com.aliyun.loader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.AliPlayerGlobalSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Aliyun player's MediaLoader (com.aliyun.loader), which no registry serves: only
 * what this app calls. It loads the start of a video ahead, one URL at a time, into the player's
 * local cache folder when one is set (AliPlayerGlobalSettings), and reports each load on the main
 * looper.
 */
public final class MediaLoader {

    /** Receives the end of each load. */
    public interface OnLoadStatusListener {
        void onError(String url, int code, String msg);

        void onCompleted(String url);

        void onCanceled(String url);
    }

    /** Bytes taken as one millisecond of video: the stand-in can't parse media, so it assumes 2 Mbit/s. */
    private static final long BYTES_PER_MS = 250;
    private static final int TIMEOUT_MS = 5000;

    private static final MediaLoader INSTANCE = new MediaLoader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnLoadStatusListener listener;
    /** URLs queued and not yet started, and those of them cancelled before they start. */
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    private MediaLoader() {
    }

    public static MediaLoader getInstance() {
        return INSTANCE;
    }

    public void setOnLoadStatusListener(OnLoadStatusListener listener) {
        this.listener = listener;
    }

    /** Loads about durationMs of the video at url ahead. */
    public void load(String url, long durationMs) {
        pending.add(url);
        executor.execute(() -> {
            pending.remove(url);
            if (cancelled.remove(url)) {
                main.post(() -> {
                    OnLoadStatusListener l = listener;
                    if (l != null) l.onCanceled(url);
                });
                return;
            }
            try {
                fetch(url, Math.max(1, durationMs) * BYTES_PER_MS);
                main.post(() -> {
                    OnLoadStatusListener l = listener;
                    if (l != null) l.onCompleted(url);
                });
            } catch (IOException | RuntimeException e) {
                int code = e instanceof LoadException ? ((LoadException) e).code : -1;
                String msg = String.valueOf(e.getMessage());
                main.post(() -> {
                    OnLoadStatusListener l = listener;
                    if (l != null) l.onError(url, code, msg);
                });
            }
        });
    }

    /** Drops the queued load of url, if it has not started yet. */
    public void cancel(String url) {
        if (pending.contains(url)) {
            cancelled.add(url);
        }
    }

    /** Reads up to limit bytes from url, keeping them in the cache folder if there is one. */
    private static void fetch(String url, long limit) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setRequestProperty("Range", "bytes=0-" + (limit - 1));
            int status = http.getResponseCode();
            if (status >= 400) {
                http.disconnect();
                throw new LoadException(status, "HTTP " + status);
            }
        }
        File dir = AliPlayerGlobalSettings.cacheDir();
        File file = dir == null ? null : new File(dir, Integer.toHexString(url.hashCode()) + ".part");
        try (InputStream in = connection.getInputStream();
             OutputStream out = file == null ? null : new FileOutputStream(file)) {
            byte[] buffer = new byte[16 * 1024];
            long total = 0;
            int n;
            while (total < limit && (n = in.read(buffer, 0, (int) Math.min(buffer.length, limit - total))) > 0) {
                if (out != null) out.write(buffer, 0, n);
                total += n;
            }
        } finally {
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
        }
        AliPlayerGlobalSettings.clearCache(dir);
    }

    /** A load refused by the server, with its HTTP status. */
    private static final class LoadException extends IOException {
        final int code;

        LoadException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
