package com.tencent.bugly.proguard;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import beta.UpgradeDialog;
import receiver.DownloadReceiver;
import receiver.NetworkListener;
import ui.DisplayUtils;
import upgrade.DownloadProgress;

/**
 * The upgrade APK's download: fetches key (the address) into j, resuming after the bytes already
 * saved, and checks nothing itself (h is the MD5 the file should have, checked before install).
 * States: 0 not started, 1 complete, 2 downloading, 3 paused, 5 failed. While it runs it is
 * listed in DownloadReceiver.tasks, and a failed download starts again when a network comes back.
 */
public final class ApkDownloadTask extends DownloadProgress implements NetworkListener, Runnable {
    private static final int TIMEOUT_MS = 10_000;

    /** The MD5 (hex) that the finished file should have. */
    public String h;
    /** Where the APK is saved. */
    public File j;
    public volatile long savedLength;
    /** The whole size in bytes; 0 until the server has said. */
    public volatile long totalLength;
    /** The thread of the latest start(); an older one stops at its next read. */
    private volatile Thread worker;

    public ApkDownloadTask(String url, File apk, String md5) {
        this.key = url;
        this.j = apk;
        this.h = md5;
    }

    /** Starts or resumes the download on a thread of its own; no-op while it runs. */
    @Override
    public synchronized void start() {
        if (state == 2) {
            return;
        }
        state = 2;
        DownloadReceiver.tasks.put(key, this);
        Thread thread = new Thread(this, "BetaDownload");
        worker = thread;
        thread.start();
    }

    @Override
    public int getStatus() {
        return state;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            long offset = j.exists() ? j.length() : 0L;
            connection = (HttpURLConnection) new URL(key).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (offset > 0L) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // The server sends the whole file: start over.
                offset = 0L;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + key);
            }
            long length = connection.getContentLengthLong();
            totalLength = length < 0L ? 0L : offset + length;
            savedLength = offset;
            File dir = j.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(j, offset > 0L)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (state != 2 || worker != Thread.currentThread()) {
                        // Paused (or stopped, or restarted) meanwhile: what is saved stays for a resume.
                        return;
                    }
                    out.write(buffer, 0, read);
                    savedLength += read;
                }
            }
            if (worker == Thread.currentThread()) {
                state = 1;
            }
        } catch (IOException e) {
            if (worker == Thread.currentThread()) {
                state = 5;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (worker == Thread.currentThread()) {
                DownloadReceiver.tasks.remove(key, this);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                UpgradeDialog dialog = UpgradeDialog.instance;
                if (dialog != null) {
                    dialog.onTaskUpdated(this);
                }
            });
        }
    }

    /** A failed download is tried again once some network is there again. */
    @Override
    public void onNetworkChanged(int oldState, int newState) {
        if (newState != DisplayUtils.NETWORK_NONE && state == 5) {
            start();
        }
    }
}
