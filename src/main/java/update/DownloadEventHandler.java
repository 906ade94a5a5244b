/*
 * Handles messages for several unrelated owners, with messageType choosing the behavior. For type
 * 2, a DownloadTaskController's download states arrive as message codes carrying a
 * DownloadProgress. They fan out to the manager's callback, its dispatcher, the default EventBus
 * and the shared DownloadGlobal.items list, and progress reports are throttled to one per second.
 * Type 3 relays a DownloadTask's events to the DownloadServiceContext observers in its params map,
 * type 0 hands the service's static AppWorker to a context, type 7 opens links or installs an apk,
 * and type 8 ends a ServiceSession. Follow-up work is posted to the main thread as
 * DownloadRunnable modes.
 */
package update;

import app.proxy.SharedHelper;

import app.shared.DownloadTaskController;
import app.shared.DownloadConfig;
import app.shared.DownloadRunnable;

import executor.MainThreadExecutor;

import app.media.handler.EventBus;

import app.util.AppWorker;

import app.download.UrlSigner;
import app.download.DownloadManager;
import app.download.DownloadCallback;

import app.dispatch.MultiTypeDispatcher;

import app.video.CallbackAdapter;

import app.browser.BrowserUtils;

import app.adapter2.TypedHolder;

import session.ServiceSession;

import download.DownloadItem;

import progress.DownloadProgress;

import downloads.DownloadStatusEvent;
import download.DownloadGlobal;

import logging.Logger2;

import tasks.DownloadTask;
import tasks.TaskObserver;

import paths.AppPaths;

import album.HexUtils;


import holder.AdapterHolder;

import callback.DownloadDao;

import download.db.DownloadDbHelper;

import ui.ActivityRef;
import ui.UiTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.private_service.PrivateService;
import com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore;
import com.jaldavan.base.multithreaddownload.DownLoadService;
import com.jaldavan.base.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.main.ui.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One Handler class serves several owners. messageType is fixed at construction and selects the
 * branch in dispatchMessage and handleMessage. It also fixes the payload type: 0
 * DownloadServiceContext, 1 ActivityRef, 2 DownloadTaskController, 3 DownloadTask, 5
 * TTAdHeaderBidingRequestCore, 7 TypedHolder, 8 ServiceSession. A payload of the wrong type fails
 * with ClassCastException on the first message.
 */
public final class DownloadEventHandler extends Handler {
    public final int messageType;
    /**
     * Set by the constructors and cast again on each message; the no-argument constructor leaves
     * it null.
     */
    public Object payload;

    @Override
    public void dispatchMessage(Message msg) {
        // For type 1 the normal dispatch is replaced: neither a posted Runnable nor handleMessage
        // runs. The message only triggers UiTask mode 1 on the referenced activity's UI thread, or
        // is dropped when that activity is null. Every other type keeps Handler's standard
        // dispatch.
        switch (messageType) {
            case 1:
                ActivityRef activityRef = (ActivityRef) payload;
                Activity activity = activityRef.activity;
                if (activity != null) {
                    activity.runOnUiThread(new UiTask(activityRef, 1));
                    return;
                }
                return;
            default:
                super.dispatchMessage(msg);
                return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (messageType) {
            case 0: {
                super.handleMessage(message);
                // The static worker is stored on the context even when null, which clears any
                // worker the context held before.
                AppWorker appWorker = DownLoadService.downloader;
                ((DownloadServiceContext) this.payload).worker = appWorker;
                if (appWorker != null) {
                    // Only a worker that is not yet initializing gets its tasks flagged. Every
                    // DownloadTask in data is marked cancelled, then initializing is set, so a
                    // second type-0 message leaves the flags alone.
                    if (!appWorker.initializing) {
                        int size = ((ArrayList) appWorker.data).size();
                        for (int i = 0; i < size; i++) {
                            ((DownloadTask) ((ArrayList) appWorker.data).get(i)).cancelled = true;
                        }
                    }
                    appWorker.initializing = true;
                }
                return;
            }
            case 2: {
                super.handleMessage(message);
                int what = message.what;
                // Codes 100 and 101 are handled before message.obj is read, so they need no
                // progress object. They post DownloadRunnable with this handler itself as the
                // target, in modes 1 and 0.
                if (what == 100) {
                    MainThreadExecutor.post(new DownloadRunnable(this, 1));
                    return;
                }
                if (what == 101) {
                    MainThreadExecutor.post(new DownloadRunnable(this, 0));
                    return;
                }
                // Every other code casts obj to DownloadProgress, so a wrong object throws
                // ClassCastException even for codes that have no case below.
                DownloadProgress downloadProgress = (DownloadProgress) message.obj;
                DownloadTaskController downloadTaskController = (DownloadTaskController) this.payload;
                switch (what) {
                    case 0: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        // The getClass result is unused; the call makes a null signer throw
                        // NullPointerException before anything is logged or notified. The same
                        // pattern opens each state below.
                        urlSigner.getClass();
                        Logger2.debug("f", "onDownloadDefault: " + downloadProgress);
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        // State 0 only reaches the callback; the dispatcher and the EventBus are
                        // not told.
                        DownloadCallback downloadCallback = downloadManager.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onDownloadSuccess(downloadProgress);
                        }
                        return;
                    }
                    case 1: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        urlSigner.getClass();
                        Logger2.debug("f", "onDownloadPending: " + downloadProgress);
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        DownloadCallback downloadCallback = downloadManager.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onDownloadSuccess(downloadProgress);
                        }
                        // State 1 adds the dispatcher but posts no EventBus event.
                        MultiTypeDispatcher multiTypeDispatcher = downloadManager.dispatcher;
                        if (multiTypeDispatcher != null) {
                            multiTypeDispatcher.dispatch(downloadProgress);
                            return;
                        }
                        return;
                    }
                    // Beyond notifying, the prepare state posts DownloadRunnable mode 1 to the main
                    // thread afterwards.
                    case 2: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        urlSigner.getClass();
                        Logger2.debug("f", "onDownloadPrepare: " + downloadProgress);
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        DownloadCallback downloadCallback = downloadManager.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onDownloadSuccess(downloadProgress);
                        }
                        MultiTypeDispatcher multiTypeDispatcher = downloadManager.dispatcher;
                        if (multiTypeDispatcher != null) {
                            multiTypeDispatcher.dispatch(downloadProgress);
                        }
                        MainThreadExecutor.post(new DownloadRunnable(downloadTaskController, downloadProgress, 1));
                        return;
                    }
                    case 3: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        urlSigner.getClass();
                        Logger2.debug("f", "onDownloadStart: " + downloadProgress);
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        DownloadCallback downloadCallback = downloadManager.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onDownloadSuccess(downloadProgress);
                        }
                        MultiTypeDispatcher multiTypeDispatcher = downloadManager.dispatcher;
                        if (multiTypeDispatcher != null) {
                            multiTypeDispatcher.dispatch(downloadProgress);
                        }
                        // From the start state on, the default EventBus also receives a
                        // DownloadStatusEvent holding an item converted from the progress.
                        EventBus instance = EventBus.getDefault();
                        DownloadItem item = DownloadManager.toItem(downloadProgress);
                        instance.post(new DownloadStatusEvent(item));
                        return;
                    }
                    case 4: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        urlSigner.getClass();
                        // One timestamp serves both the throttle test and the new lastReportTime;
                        // the save throttle below takes its own reading.
                        long currentTimeMillis = System.currentTimeMillis();
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        // The report window lives on the DownloadManager, so all tasks of one
                        // manager share it, and one task's report can hide another's within the
                        // same second. Example: with lastReportTime 5000, an event at 5800 gives
                        // 800 and is skipped; at 6001 it gives 1001, is reported, and
                        // lastReportTime becomes 6001.
                        if (currentTimeMillis - downloadManager.lastReportTime > 1000) {
                            float f = downloadProgress.percent;
                            // Pattern ###.00 keeps two decimals and drops a leading zero: 45.5
                            // prints 45.50% and 0.5 prints .50%.
                            String str = new DecimalFormat("###.00").format(f) + "%";
                            Logger2.debug("f", "onDownloadProgress: " + str + ", curTs=" + downloadProgress.index + ", totalTs=" + downloadProgress.count);
                            DownloadCallback downloadCallback = downloadManager.callback;
                            if (downloadCallback != null) {
                                downloadCallback.onDownloadSuccess(downloadProgress);
                            }
                            MultiTypeDispatcher multiTypeDispatcher = downloadManager.dispatcher;
                            if (multiTypeDispatcher != null) {
                                multiTypeDispatcher.dispatch(downloadProgress);
                            }
                            downloadManager.lastReportTime = currentTimeMillis;
                            int index = 0;
                            // The index only advances on a miss, and the first match is replaced
                            // and ends the scan. A progress with an empty or null taskId matches
                            // nothing and leaves the list unchanged, but the EventBus post below
                            // still happens.
                            while (index < DownloadGlobal.items.size()) {
                                DownloadItem downloadItem = (DownloadItem) DownloadGlobal.items.get(index);
                                if (TextUtils.isEmpty(downloadProgress.taskId) || !downloadProgress.taskId.equals(downloadItem.taskId)) {
                                    index++;
                                } else {
                                    // The entry is replaced by a new item rather than updated in
                                    // place. Its status is Complete at 100 percent or more and
                                    // Start below that; e.g. 99.9 gives Start.
                                    downloadItem = DownloadManager.toItem(downloadProgress);
                                    if (downloadProgress.percent >= 100.0f) {
                                        downloadItem.status = AliyunDownloadMediaInfo$Status.Complete;
                                    } else {
                                        downloadItem.status = AliyunDownloadMediaInfo$Status.Start;
                                    }
                                    DownloadGlobal.items.set(index, downloadItem);
                                    break;
                                }
                            }
                            EventBus instance = EventBus.getDefault();
                            DownloadItem item = DownloadManager.toItem(downloadProgress);
                            instance.post(new DownloadStatusEvent(item));
                        }
                        // Saving has its own throttle on the progress object's lastSaveTime,
                        // independent of the report window above. It allows at most one
                        // DownloadRunnable mode 2 per second per progress.
                        long saveTimeMillis = System.currentTimeMillis();
                        if (downloadProgress.lastSaveTime + 1000 < saveTimeMillis) {
                            MainThreadExecutor.post(new DownloadRunnable(downloadTaskController, downloadProgress, 2));
                            // lastSaveTime moves only when a save is posted, so skipped events do
                            // not push the next save further back.
                            downloadProgress.lastSaveTime = saveTimeMillis;
                            return;
                        }
                        return;
                    }
                    case 5: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        urlSigner.getClass();
                        Logger2.debug("f", "onDownloadPause: " + downloadProgress.id);
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        DownloadCallback downloadCallback = downloadManager.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onDownloadSuccess(downloadProgress);
                        }
                        MultiTypeDispatcher multiTypeDispatcher = downloadManager.dispatcher;
                        if (multiTypeDispatcher != null) {
                            multiTypeDispatcher.dispatch(downloadProgress);
                        }
                        EventBus instance = EventBus.getDefault();
                        DownloadItem item = DownloadManager.toItem(downloadProgress);
                        instance.post(new DownloadStatusEvent(item));
                        // The pause is persisted only after all three notifications.
                        downloadTaskController.persist(downloadProgress);
                        return;
                    }
                    case 6: {
                        // Success persists the progress first, before the merge decision and any
                        // notification.
                        downloadTaskController.persist(downloadProgress);
                        StringBuilder sb = new StringBuilder("handleOnDownloadSuccess shouldM3U8Merged=");
                        sb.append(((DownloadConfig) downloadTaskController.config).shouldMergeM3u8);
                        sb.append(", isHlsType=");
                        // The log reports type 1 as HLS, the same test that decides merging below.
                        sb.append(downloadProgress.type == 1);
                        Logger2.info("VideoDownloadManager", sb.toString());
                        // Only HLS downloads (type 1) with merging enabled go through segment
                        // merging. That path returns without handleDownloadSuccess or DownloadRunnable
                        // mode 3 here. Those steps are left to the merge callback.
                        if (((DownloadConfig) downloadTaskController.config).shouldMergeM3u8 && downloadProgress.type == 1) {
                            DownloadTaskController.mergeSegments(downloadProgress, new CallbackAdapter(4, downloadTaskController));
                            return;
                        } else {
                            ((UrlSigner) downloadTaskController.signer).handleDownloadSuccess(downloadProgress);
                            // Unlike the other states, this path reaches neither the callback nor
                            // the dispatcher here. It hands the progress to the signer's
                            // handleDownloadSuccess and then posts mode 3.
                            MainThreadExecutor.post(new DownloadRunnable(downloadTaskController, downloadProgress, 3));
                            return;
                        }
                    }
                    case 7: {
                        UrlSigner urlSigner = (UrlSigner) downloadTaskController.signer;
                        urlSigner.getClass();
                        Logger2.debug("f", "onDownloadError: " + downloadProgress.id);
                        DownloadManager downloadManager = (DownloadManager) urlSigner.target;
                        DownloadCallback downloadCallback = downloadManager.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onDownloadSuccess(downloadProgress);
                        }
                        MultiTypeDispatcher multiTypeDispatcher = downloadManager.dispatcher;
                        if (multiTypeDispatcher != null) {
                            multiTypeDispatcher.dispatch(downloadProgress);
                        }
                        EventBus instance = EventBus.getDefault();
                        DownloadItem item = DownloadManager.toItem(downloadProgress);
                        instance.post(new DownloadStatusEvent(item));
                        // After the common notifications, an error also reports its url and id
                        // through DownloadManager.notifyError, then persists the progress.
                        DownloadManager.notifyError(downloadManager, downloadProgress.url, downloadProgress.id);
                        downloadTaskController.persist(downloadProgress);
                        return;
                    }
                    default:
                        return;
                }
            }
            case 3: {
                int what = message.what;
                // Type 3 treats every value of the task's params map as an observer and casts it
                // to DownloadServiceContext, so any other TaskObserver throws ClassCastException.
                // Codes other than 0 to 4 are ignored.
                DownloadTask downloadTask = (DownloadTask) this.payload;
                if (what == 0) {
                    HashMap hashMap = downloadTask.params;
                    if (!hashMap.isEmpty()) {
                        for (TaskObserver taskObserver : (Collection<TaskObserver>) hashMap.values()) {
                            // buildInfo runs once per observer, and code 0 only logs the built
                            // task id.
                            SQLDownLoadInfo buildInfo = downloadTask.buildInfo();
                            ((DownloadServiceContext) taskObserver).getClass();
                            Log.e("test", "**********sqlDownLoadInfo=" + buildInfo.getTaskID());
                        }
                        return;
                    }
                    return;
                }
                if (what == 1) {
                    // lastActiveTime is reset only for a task that is not cancelled, for example
                    // one not flagged by a type-0 message.
                    if (!downloadTask.cancelled) {
                        downloadTask.lastActiveTime = 0;
                    }
                    HashMap hashMap = downloadTask.params;
                    if (!hashMap.isEmpty()) {
                        for (TaskObserver taskObserver : (Collection<TaskObserver>) hashMap.values()) {
                            downloadTask.buildInfo();
                            DownloadServiceContext downloadServiceContext = (DownloadServiceContext) taskObserver;
                            downloadServiceContext.getClass();
                            // Each observer stops DownLoadService through its own context. A held
                            // worker gets warmUpTasks and is then cleared, so a repeated code 1
                            // does not call it again for that context.
                            downloadServiceContext.context.stopService(new Intent(downloadServiceContext.context, DownLoadService.class));
                            AppWorker appWorker = downloadServiceContext.worker;
                            if (appWorker != null) {
                                appWorker.warmUpTasks();
                                downloadServiceContext.worker = null;
                            }
                        }
                        return;
                    }
                    return;
                } else if (what == 2) {
                    HashMap hashMap = downloadTask.params;
                    if (!hashMap.isEmpty()) {
                        // Codes 2 and 3 reach only the first observer in the map's iteration
                        // order, which a HashMap does not define; the other observers get nothing.
                        Iterator it = hashMap.values().iterator();
                        if (it.hasNext()) {
                            TaskObserver taskObserver = (TaskObserver) it.next();
                            SQLDownLoadInfo buildInfo = downloadTask.buildInfo();
                            ((DownloadServiceContext) taskObserver).owner.getClass();
                            buildInfo.getTaskID();
                            ((DownloadServiceContext) taskObserver).onProgress(buildInfo);
                        }
                        return;
                    }
                    return;
                } else if (what == 3) {
                    HashMap hashMap = downloadTask.params;
                    if (!hashMap.isEmpty()) {
                        Iterator it = hashMap.values().iterator();
                        if (it.hasNext()) {
                            TaskObserver taskObserver = (TaskObserver) it.next();
                            // Failure passes a fixed download-failed message to the first
                            // observer's notice.
                            SQLDownLoadInfo buildInfo = downloadTask.buildInfo();
                            ((DownloadServiceContext) taskObserver).owner.getClass();
                            buildInfo.getTaskID();
                            ((DownloadServiceContext) taskObserver).notice("下载失败");
                        }
                        return;
                    }
                    return;
                } else if (what == 4) {
                    HashMap hashMap = downloadTask.params;
                    // Code 4 is the only one that tolerates a null params map; the AdapterHolder
                    // cleanup after the loop runs either way.
                    if (hashMap != null && !hashMap.isEmpty()) {
                        for (TaskObserver taskObserver : (Collection<TaskObserver>) hashMap.values()) {
                            SQLDownLoadInfo doneInfo = downloadTask.buildInfo();
                            DownloadServiceContext downloadServiceContext = (DownloadServiceContext) taskObserver;
                            downloadServiceContext.getClass();
                            // An observer is skipped when the built info has an empty or null task
                            // id.
                            if (TextUtils.isEmpty(doneInfo.getTaskID())) {
                                continue;
                            }
                            // AppPaths.init runs before rootDir is read. Concatenating the null
                            // String inserts the text null, so the path is rootDir followed by
                            // /(null)yfy_0.apk.
                            AppPaths.init();
                            String rootDir = AppPaths.rootDir;
                            downloadServiceContext.owner.getClass();
                            String apkPath = rootDir + "/(" + ((String) null) + ")yfy_0.apk";
                            File file = new File(apkPath);
                            char[] hexDigits = HexUtils.hexDigits;
                            // MD5 of the apk file; stays null when the file is missing or unreadable.
                            String fileMd5 = null;
                            // A missing path or a directory skips hashing and leaves fileMd5 null.
                            if (file.isFile()) {
                                FileInputStream input = null;
                                try {
                                    MessageDigest digest = MessageDigest.getInstance("MD5");
                                    input = new FileInputStream(file);
                                    // The file is digested in 8192-byte chunks until read returns
                                    // -1, so files of any size use one small buffer.
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        digest.update(buffer, 0, read);
                                    }
                                    StringBuilder hex = new StringBuilder();
                                    for (byte value : digest.digest()) {
                                        // Masking with 0xff turns the signed byte into 0 to 255,
                                        // and values below 16 get a leading zero, so every byte
                                        // yields two hex digits. For example, byte 10 gives 0a and
                                        // byte -1 gives ff, for 32 characters in all.
                                        int unsigned = value & 0xff;
                                        if (unsigned < 16) {
                                            hex.append('0');
                                        }
                                        hex.append(Integer.toHexString(unsigned));
                                    }
                                    fileMd5 = hex.toString();
                                } catch (Exception e) {
                                    fileMd5 = null;
                                } finally {
                                    if (input != null) {
                                        try {
                                            input.close();
                                        } catch (IOException e) {
                                        }
                                    }
                                }
                            }
                            // A hashed apk is handed to install, and the worker cleanup is skipped
                            // for that observer.
                            if (!TextUtils.isEmpty(fileMd5)) {
                                downloadServiceContext.install(fileMd5);
                                continue;
                            }
                            AppWorker appWorker = downloadServiceContext.worker;
                            if (appWorker != null) {
                                downloadServiceContext.owner.getClass();
                                // Without a hash, the first task in the worker's list whose id
                                // equals DownloadServiceContext.TASK_ID is purged. Its
                                // downloadinfo row for that user and task is deleted first, then
                                // its file, then its list entry.
                                int size = ((ArrayList) appWorker.data).size();
                                for (int i = 0; i < size; i++) {
                                    DownloadTask candidate = (DownloadTask) ((ArrayList) appWorker.data).get(i);
                                    if (candidate.info.getTaskID().equals(DownloadServiceContext.TASK_ID)) {
                                        String[] args = new String[2];
                                        SQLDownLoadInfo info = candidate.info;
                                        String taskID = info.getTaskID();
                                        DownloadDao downloadDao = candidate.dao;
                                        args[0] = candidate.userId;
                                        args[1] = taskID;
                                        // The helper's writable database is stored in the dao,
                                        // used for the delete and closed straight after it.
                                        SQLiteDatabase writableDatabase = ((DownloadDbHelper) downloadDao.helper).getWritableDatabase();
                                        downloadDao.database = writableDatabase;
                                        writableDatabase.delete("downloadinfo", "userID = ? AND taskID = ? ", args);
                                        ((SQLiteDatabase) downloadDao.database).close();
                                        StringBuilder pathBuilder = new StringBuilder().append(candidate.path).append("/(");
                                        // The file name uses the task id with the unsafe parts stripped.
                                        String cleanTaskID = info.getTaskID();
                                        if (cleanTaskID != null) {
                                            // The loop reads exactly eight entries of
                                            // AppPaths.unsafeNameParts, so that array needs at
                                            // least eight; a null task id is left as it is.
                                            for (int j = 0; j < 8; j++) {
                                                String part = AppPaths.unsafeNameParts[j];
                                                if (cleanTaskID.contains(part)) {
                                                    cleanTaskID = cleanTaskID.replaceAll(part, "");
                                                }
                                            }
                                        }
                                        // The name follows path/(cleaned id)file name; e.g. path
                                        // /d, id abc and file a.mp4 give /d/(abc)a.mp4 when
                                        // nothing is stripped.
                                        String filePath = pathBuilder.append(cleanTaskID).append(")").append(info.getFileName()).toString();
                                        File downloadedFile = new File(filePath);
                                        // A file that is already gone is skipped, and the result
                                        // of delete is not checked.
                                        if (downloadedFile.exists()) {
                                            downloadedFile.delete();
                                        }
                                        ((ArrayList) appWorker.data).remove(candidate);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Whatever the observers did, a task with an AdapterHolder is also removed
                    // from that holder's worker list. Matching is by task id, and only the first
                    // hit is removed.
                    AdapterHolder adapterHolder = downloadTask.holder;
                    if (adapterHolder != null) {
                        String taskID = downloadTask.info.getTaskID();
                        AppWorker appWorker = (AppWorker) adapterHolder.worker;
                        int size = ((ArrayList) appWorker.data).size();
                        for (int i = 0; i < size; i++) {
                            DownloadTask otherTask = (DownloadTask) ((ArrayList) appWorker.data).get(i);
                            if (otherTask.info.getTaskID().equals(taskID)) {
                                ((ArrayList) appWorker.data).remove(otherTask);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 5:
                ((TTAdHeaderBidingRequestCore) this.payload).a(message);
                return;
            case 7: {
                int what = message.what;
                // Code 0 expects obj to be an array holding a Context and a URL. It opens the URL
                // with BrowserUtils only when both are set and the URL is not empty. It never
                // reads the payload, so it works whatever the payload holds.
                if (what == 0) {
                    try {
                        Object[] objArr = (Object[]) message.obj;
                        Context context = (Context) objArr[0];
                        String url = (String) objArr[1];
                        if (context != null && url != null && url.length() > 0) {
                            BrowserUtils.openUrl(context, url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every code but 0 casts the payload outside the try blocks, so a wrong
                    // payload throws out of handleMessage instead of being printed.
                    TypedHolder typedHolder = (TypedHolder) this.payload;
                    if (what == 1) {
                        // Code 1 reads only the Context at index 0 of obj.
                        try {
                            TypedHolder.installDownloadedApk(typedHolder, (Context) ((Object[]) message.obj)[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (what == 2) {
                        try {
                            Object[] objArr = (Object[]) message.obj;
                            Context context = (Context) objArr[0];
                            String url = (String) objArr[1];
                            if (context != null && url != null && url.length() > 0) {
                                Uri parse = Uri.parse(url);
                                Intent intent = new Intent("android.intent.action.VIEW", parse);
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a Context
                                // outside an activity needs in order to start an activity.
                                intent.addFlags(268435456);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Every type-7 message, handled or not, ends in the default Handler handling.
                super.handleMessage(message);
                return;
            }
            case 8: {
                super.handleMessage(message);
                ServiceSession serviceSession = (ServiceSession) this.payload;
                // Code 1 starts PrivateService with the splash activity's application context and
                // a path ending in "encryptedApp.dat" built from the helper's state. The helper's
                // dependency must be a SplashActivity.
                SharedHelper sharedHelper = serviceSession.handler;
                if (sharedHelper != null) {
                    if (message.what == 1) {
                        PrivateService.initService(((SplashActivity) sharedHelper.dependency).getApplicationContext(), (String) sharedHelper.state + "encryptedApp.dat");
                    }
                    // Code 0 has no effect beyond reading obj and the helper; a null obj throws
                    // NullPointerException there, before the session cleanup.
                    if (message.what == 0) {
                        SharedHelper currentHelper = serviceSession.handler;
                        message.obj.toString();
                        currentHelper.getClass();
                    }
                }
                // Any message, whatever its code and even with no helper, ends the session. The
                // session leaves the sessions map, loses its connection, and the static current
                // session is cleared.
                serviceSession.sessions.remove(serviceSession.id);
                serviceSession.connection = null;
                ServiceSession.current = null;
                return;
            }
            // Types 4 and 6, and any other value, get only the default Handler handling.
            default:
                super.handleMessage(message);
                return;
        }
    }

    public DownloadEventHandler(Object obj, Looper looper, int i) {

        // This form binds the handler to the given Looper, so messages are handled on that
        // looper's thread.
        super(looper);
        messageType = i;
        payload = obj;
    }

    public DownloadEventHandler(int i, Object obj) {
        // Handler() binds to the calling thread's Looper and throws a RuntimeException on a thread
        // that has none.
        super();
        messageType = i;
        payload = obj;
    }

    /**
     * Type 6 with no payload: the QR scanner library's own handler, whose messages get the default
     * handling here.
     */
    public DownloadEventHandler() {
        super();
        messageType = 6;
    }
}
