/*
 * Application that publishes itself in a static field when created, then registers an activity
 * lifecycle tracker and runs module start-up. getProxy lazily builds a single CacheManager for
 * video caching and keeps it on the application for reuse. The cache root is the external
 * Android/data/<package>/cache folder when storage is mounted and that folder exists or can be
 * made. Otherwise it falls back to the app cache directory, and failing that to a fixed path.
 * Video files go in a video-cache subfolder.
 */
package com.jaldavan.base.base;

import app.proxy.CacheManager;
import app.proxy.ProxyConfig;

import app.store.VideoCacheDbHelper;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import selection.SelectionManager;

import java.io.File;
import java.util.concurrent.Executors;

import cache.CacheFile;

import app.shared.AppRegistry;

import app.util7.ActivityStack;

import app.dispatch.ActivityLifecycleTracker;

import com.jaldavan.main.application.MainModuleInit;

public class BaseApplication extends Application {
    public static BaseApplication instance;

    public CacheManager proxy;
    public int activityCount=0;
    public long firstSeenMs;
    public long lastSeenMs;
    public boolean initFailed;
    public boolean foreground=false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance already works inside the lifecycle tracker and module init
        // below.
        instance=this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        // Each module's start-up hooks: ARouter, MMKV, network state, glasses.
        MainModuleInit.init();
    }

    /**
     * Throws if called before onCreate has stored the instance.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return instance;
    }

    public static CacheManager getProxy(Context context) {
        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        CacheManager proxy = app.proxy;
        if (proxy == null) {
            File cacheDir = null;
            VideoCacheDbHelper database = new VideoCacheDbHelper(app, "AndroidVideoCache.db", null, 1);
            String storageState = "";
            try {
                storageState = Environment.getExternalStorageState();
            } catch (NullPointerException e) {
                // storage state unavailable: fall back to the internal cache directory
            }
            if ("mounted".equals(storageState)) {
                File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
                File externalCacheDir = new File(new File(dataDir, app.getPackageName()), "cache");
                // An existing folder is used as is; if it is missing and cannot be created,
                // cacheDir stays null and the internal fallback is chosen.
                if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                    ActivityStack.warn("Unable to create external cache directory");
                } else {
                    cacheDir = externalCacheDir;
                }
            }
            if (cacheDir == null) {
                cacheDir = app.getCacheDir();
            }
            // Only reached when getCacheDir also returned null.
            if (cacheDir == null) {
                String fallbackPath = "/data/data/" + app.getPackageName() + "/cache/";
                ActivityStack.warn("Can't define system cache directory! '" + fallbackPath + "%s' will be used.");
                cacheDir = new File(fallbackPath);
            }
            File videoCacheDir = new File(cacheDir, "video-cache");
            // the executor is created but not kept
            Executors.newSingleThreadExecutor();
            CacheFile cacheFile = new CacheFile();
            AppRegistry appRegistry = new AppRegistry(2);
            SelectionManager selectionManager = new SelectionManager(2);
            ProxyConfig config = new ProxyConfig(videoCacheDir, cacheFile, selectionManager, database, appRegistry);
            proxy = new CacheManager(config);
            // Storing the manager makes later calls return the same instance instead of building
            // another.
            app.proxy = proxy;
        }
        return proxy;
    }
}
