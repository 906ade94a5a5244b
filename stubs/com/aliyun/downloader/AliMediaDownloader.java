package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the Aliyun media downloader (com.aliyun.downloader), which no registry serves. It
 * downloads one URL into a file, goes on where a stopped download left off, and reports progress,
 * completion and failure to its listener on the main looper.
 */
public class AliMediaDownloader {

    /** Receives a download's progress and end on the main looper. */
    public interface OnDownloadListener {
        void onProgress(int percent);

        void onCompletion(String savePath);

        void onError(ErrorCode code, String message);
    }

    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final File file;
    private final OnDownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The thread of the running download, or null; a stopped thread sees it changed and ends. */
    private volatile Thread thread;

    public AliMediaDownloader(String url, String savePath, OnDownloadListener listener) {
        this.url = url;
        this.file = new File(savePath);
        this.listener = listener;
    }

    /** Starts or goes on with the download; does nothing while it runs. */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(this::download, "AliMediaDownloader");
        thread.start();
    }

    /** Stops the download; the part written so far stays for a later start. */
    public synchronized void stop() {
        Thread running = thread;
        thread = null;
        if (running != null) {
            running.interrupt();
        }
    }

    private void download() {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("can't create " + parent);
            }
            long have = file.isFile() ? file.length() : 0;
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            boolean append = false;
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) connection;
                if (have > 0) http.setRequestProperty("Range", "bytes=" + have + "-");
                int status = http.getResponseCode();
                if (status == 416 && have > 0) {
                    // Nothing is left past what the file holds: it is complete.
                    http.disconnect();
                    main.post(() -> listener.onProgress(100));
                    finish();
                    return;
                }
                if (status >= 400) {
                    http.disconnect();
                    throw new IOException("HTTP " + status);
                }
                append = have > 0 && status == HttpURLConnection.HTTP_PARTIAL;
            }
            if (!append) have = 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : have + length;
            int reported = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while (isCurrent() && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    have += n;
                    int percent = total > 0 ? (int) (have * 100 / total) : 0;
                    if (percent != reported) {
                        reported = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            } finally {
                if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
            }
            if (isCurrent()) {
                finish();
            }
        } catch (IOException e) {
            if (isCurrent()) {
                thread = null;
                String message = String.valueOf(e.getMessage());
                main.post(() -> listener.onError(ErrorCode.ERROR_LOADING_FAILED, message));
            }
        }
    }

    private boolean isCurrent() {
        return Thread.currentThread() == thread;
    }

    private void finish() {
        thread = null;
        String path = file.getAbsolutePath();
        main.post(() -> listener.onCompletion(path));
    }
}
