/*
 * Android service that owns one worker, held in a static field so other code can reach it while
 * the service lives. The worker is built in onCreate and rebuilt in onStart if the field was
 * cleared. In onDestroy its warmUpTasks runs before the field is nulled.
 */
package com.jaldavan.base.multithreaddownload;

import app.util.AppWorker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownLoadService extends Service {

    public static AppWorker downloader;

    @Override
    public final void onCreate() {
        super.onCreate();
        downloader = new AppWorker(this);
    }

    @Override
    public final void onDestroy() {
        downloader.warmUpTasks();
        downloader = null;
        super.onDestroy();
    }

    @Override
    public final void onStart(final Intent intent, final int startId) {
        super.onStart(intent, startId);
        if (downloader == null) {
            downloader = new AppWorker(this);
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        // Returning null means no client can bind, so the service runs only when started.
        return null;
    }


}
