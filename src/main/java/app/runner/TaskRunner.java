/*
 * Runs one of many small jobs chosen by the numeric kind fixed at construction. run() switches on
 * that kind and casts target to the type the branch expects, so a job built with a mismatched
 * target fails with a ClassCastException. The jobs cover UI steps (switching a rank-list page,
 * finishing activities, fading a picker view, advancing a banner), splash startup (analytics init,
 * then a device-id lookup posted to the UI thread), blocking background loops (stream preloading,
 * reference cleanup, a progress ticker), an identifier-statistics upload and a TBS download check.
 * Kind 6 objects also keep an immersion-bar controller in target and drive it through refreshBar,
 * resume and release; release drops the controller.
 */
package app.runner;

import media.ImageLoader2;
import media.MediaMonitor;
import media.PrepareListener;

import user.databinding.SettingBindingBase;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.Jzvd;

import com.alipay.sdk.app.H5PayActivity;
import com.alipay.sdk.app.PayResultActivity;
import com.danikula.videocache.InterruptedProxyCacheException;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.community.rankList.RankListActivity;
import com.jaldavan.main.ui.SplashActivity;
import com.jaldavan.user.SettingActivity;
import com.google.common.reflect.TripleHolder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.OSUtils;
import com.hjq.bar.TitleBar;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.stx.xhb.androidx.XBanner;
import com.tencent.smtt.sdk.TbsLogReport$EventType;
import com.tencent.smtt.sdk.g_2;
import com.tencent.smtt.sdk.h_2;
import com.tencent.smtt.sdk.j_2;
import com.tencent.smtt.sdk.k_2;
import com.tencent.smtt.sdk.l_2;
import com.tencent.smtt.sdk.u_2;
import com.tencent.smtt.sdk.z;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cache.PreloadCache;
import cache.ReferenceCleaner;
import callbacks.DeviceIdListener;
import config.AppSettings;
import device.DeviceIdFetcher;
import dispatch.DelayedTask;
import download.DownloadTask;
import app.download.DownloadCallback;
import handlers.MainThreadHandler;
import identifier.IdentifierDatabase;
import identifier.IdentifierStatistics;
import immersion.BarObserver;
import immersion.BarObserverHolder;
import immersion.BarRegistryHolder;
import immersion.BarSettings;
import immersion.ImmersionController;
import immersion.NavigationObserver;
import logging.LogHelper;
import oaid.OaidResultHandler;
import prefs.PrefsStore;
import app.binding2.RankListBinding;
import screens.FinishTask;
import screens.SettingTask;
import app.attention.AttentionFragment;
import app.tasks.TaskRunnable;
import app.media.handler.MultiTypeHandler;
import callbacks.Task;
import app.loadmore.LoadMoreHelper;
import tbslog.AppMetadata;
import tbslog.DownloadLog;
import ticker.ProgressTicker;
import toast.ToastHelper;
import app.exposure.ExposureTracker;
import touch.TouchCanceler;
import util.Logs;

import app.oaid.AppUtils;

/**
 * Runnable whose behavior is picked entirely by kind; target is mutable, and the kind-6 methods
 * read, replace or clear it.
 */
public final class TaskRunner implements Runnable {

    /**
     * The object a kind works on: a WeakReference to the banner for kind 17, another Runnable for
     * kind 20, this runner's kind-3 job for kind 2, and the immersion controller or null for kind
     * 6.
     */
    public Object target;


    @Override
    public final void run() {
        // Only the kind-28 branch sets this, and it holds that branch's final decision to start
        // the download.
        boolean needDownload = false;
        // Any kind without a case below, such as 7, 9, 10, 11, 19 or 26, falls to default and must
        // carry a PayResultActivity target.
        switch (this.kind) {
            case 1:
                RankListActivity rankListActivity = (RankListActivity) this.target;
                ((RankListBinding) rankListActivity.binding).viewPager.setCurrentItem((rankListActivity.type == 2 || rankListActivity.type == 7) ? 1 : 0);
                return;
            case 2:
                // Kind 3 posts this job with itself as target, so the start step (a TaskRunnable
                // holding the splash activity and its callback) sits one level deeper here.
                TaskRunnable splashTask = (TaskRunnable) ((TaskRunner) this.target).target;
                MultiTypeHandler startupCallback = (MultiTypeHandler) splashTask.what;
                boolean splashStarted = SplashActivity.launched;
                ((SplashActivity) splashTask.obj).getClass();
                // Use the saved device id if present, otherwise ask for the OAID with a 2 s timeout
                DeviceIdFetcher fetcher = new DeviceIdFetcher(11);
                // The timeout job and the fetcher point at each other, and both use the same
                // handler, so the removeCallbacks call below can cancel a stale timeout.
                DelayedTask timeoutTask = new DelayedTask(16, fetcher);
                fetcher.timeoutTask = timeoutTask;
                Handler handler = new MainThreadHandler();
                fetcher.handler = handler;
                BaseApplication application = BaseApplication.getInstance();
                // The listener wraps the startup callback taken from the splash step, so the id
                // result flows back into splash startup.
                DeviceIdListener listener = new DeviceIdListener(2, startupCallback);
                fetcher.listener = listener;
                AppSettings.getInstance().getClass();
                // A missing key returns the empty default, which sends control to the OAID
                // request.
                String savedId = (String) PrefsStore.get(application, "privacy", "kpy_device_id", "");
                if (!TextUtils.isEmpty(savedId)) {
                    // The saved id is published in the static field before the listener fires, so
                    // the listener sees it at once; no timeout is posted on this path.
                    DeviceIdFetcher.deviceId = savedId;
                    listener.onDeviceId();
                } else {
                    // Removing earlier copies first leaves at most one 2000 ms timeout pending
                    // when the asynchronous OAID request starts.
                    handler.removeCallbacks(timeoutTask);
                    handler.postDelayed(timeoutTask, 2000L);
                    // The result handler gets the same fetcher that holds the timeout, so the OAID
                    // answer and the timeout both end at one fetcher.
                    UMConfigure.getOaid(application, new OaidResultHandler(25, fetcher, application, false));
                }
                return;
            case 3:
                TaskRunnable splashTask2 = (TaskRunnable) this.target;
                SplashActivity splashActivity = (SplashActivity) splashTask2.obj;
                // Analytics is initialised with the application context and the channel id before
                // the device-id lookup is scheduled.
                UMConfigure.init(splashActivity.getApplicationContext(), "YOUR_UMENG_APP_KEY", AppUtils.getChannelId(), 1, null);
                // Posts a kind-2 job that wraps this job, which is why kind 2 unwraps its target
                // twice to reach the splash step.
                splashActivity.runOnUiThread(new TaskRunner(2, this));
                return;
            case 4:
                // With no listener on the helper, nothing runs.
                Task pendingTask = ((LoadMoreHelper) this.target).listener;
                if (pendingTask != null) {
                    pendingTask.execute2();
                    return;
                }
                return;
            case 5:
                PreloadCache preloadCache = (PreloadCache) this.target;
                preloadCache.getClass();
                // If opening the source fails, length stays -1 and offset 0, and those are the
                // values the finally block reports.
                long length = -1L;
                long offset = 0L;
                try {
                    // Reading resumes at the count of bytes already cached, so a partly filled
                    // cache is not fetched again from the start.
                    offset = preloadCache.cache.available();
                    preloadCache.source.open(offset);
                    length = preloadCache.source.size();
                    // Copies in 8192-byte chunks until read returns -1.
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int read = preloadCache.source.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        synchronized (preloadCache.lock) {
                            // The stop check and the append share the lock, so no chunk is
                            // appended once stopped is seen under it; returning here still runs
                            // the finally block.
                            if (Thread.currentThread().isInterrupted() || preloadCache.stopped) {
                                return;
                            }
                            preloadCache.cache.append(read, bArr);
                        }
                        // Offset is the total cached so far; for example, resuming at 16384 and
                        // reading a full 8192-byte chunk gives 24576.
                        offset += (long) read;
                        preloadCache.notifyProgress(offset, length);
                        Logs.debug("读取网络" + read);
                        Logs.debug("offset " + offset);
                        Logs.debug("percentsAvailable " + preloadCache.percentsAvailable + "  percentsPreLoad " + preloadCache.percentsPreLoad);
                        // With preloading on, copying stops as soon as the available percentage
                        // reaches the preload target, leaving the rest of the stream unread.
                        if (preloadCache.preloadEnabled && preloadCache.percentsAvailable >= preloadCache.percentsPreLoad) {
                            Logs.debug("offset 超过了不缓存" + offset);
                            break;
                        }
                    }
                    synchronized (preloadCache.lock) {
                        // The cache is completed only when it holds exactly the source size and
                        // the job was neither stopped nor interrupted, so a preload break leaves
                        // it incomplete.
                        if (!Thread.currentThread().isInterrupted() && !preloadCache.stopped
                                && preloadCache.cache.available() == preloadCache.source.size()) {
                            preloadCache.cache.complete();
                        }
                    }
                    // Set to 100 on every normal exit from the loop, including the preload break,
                    // not only after the cache is completed.
                    preloadCache.percentsAvailable = 100;
                    preloadCache.onPercentsChanged(preloadCache.percentsAvailable);
                } catch (Throwable th2) {
                    // Any failure, including interruption, raises failureCount and is logged
                    // rather than rethrown; interruption gets a short debug line, other errors a
                    // full error log.
                    preloadCache.failureCount.incrementAndGet();
                    Logs.debug("读取网络出错");
                    if (th2 instanceof InterruptedProxyCacheException) {
                        Logs.debug("ProxyCache is interrupted");
                    } else {
                        Logs.error("ProxyCache error", th2);
                    }
                } finally {
                    Logs.debug("读取网络完成");
                    // The source is closed and the last progress reported on every exit path,
                    // including the early return inside the lock.
                    preloadCache.closeSource();
                    preloadCache.notifyProgress(offset, length);
                }
                return;
            case 6:
                ImmersionController controller = (ImmersionController) this.target;
                // A released runner (null target) or a controller without an activity is skipped.
                if (controller == null || controller.getActivity() == null) {
                    return;
                }
                controller.updateBarLayout();
                return;
            case 8:
                ((TitleBar) this.target).addOnLayoutChangeListener((TitleBar) this.target);
                return;
            case 12:
                ((H5PayActivity) this.target).finish();
                return;
            case 13:
                ImageLoader2 loader = (ImageLoader2) ((MediaMonitor) this.target).state.loader;
                // While the loader is started and looping, message 12 is replaced by a single one
                // due 100 ms later, so repeated calls leave at most one pending.
                if (loader.started && loader.looping) {
                    loader.removeMessages(12);
                    loader.sendEmptyMessageDelayed(12, 100);
                    return;
                }
                return;
            case 14:
                ImageLoader2 imageLoader = (ImageLoader2) this.target;
                // The start time is cleared and the prepared flag set before the listener is told,
                // so the listener sees the prepared state.
                imageLoader.startTime = 0;
                imageLoader.prepared = true;
                PrepareListener prepareListener = imageLoader.listener;
                if (prepareListener != null) {
                    prepareListener.prepared();
                    return;
                }
                return;
            case 15:
                ((FinishTask) this.target).activity.finish();
                return;
            case 16:
                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                // Acts only when a current player exists in state 5 and the application counts no
                // active activities.
                if (jzvd == null || jzvd.state != 5) {
                    return;
                }
                if (BaseApplication.getInstance().activityCount > 0) {
                    return;
                }
                Jzvd.goOnPlayOnPause();
                // AttentionFragment's onPageResume resumes the player when this flag is set.
                ((AttentionFragment) this.target).resumeNeeded = true;
                return;
            case 17:
                // The banner is held weakly; once it has been collected the job does nothing.
                XBanner xBanner = (XBanner) ((WeakReference) this.target).get();
                if (xBanner == null) {
                    return;
                }
                // The pager moves forward one item only when f is set; e() is called in both
                // cases.
                if (xBanner.f != null) {
                    xBanner.f.setCurrentItem(xBanner.f.getCurrentItem() + 1);
                }
                xBanner.e();
                return;
            case 18:
                TripleHolder mergeResult = (TripleHolder) this.target;
                String str = (String) mergeResult.c_3;
                // The task is pointed at the merged output path with status 3 and an mp4 type
                // before the callback hears of the update.
                LogHelper.info("VideoDownloadManager", "VideoMerge onTransformFinished outputPath=" + str);
                DownloadTask downloadTask = (DownloadTask) mergeResult.d;
                downloadTask.fileName = "merged.mp4";
                downloadTask.filePath = str;
                downloadTask.mimeType = "video/mp4";
                downloadTask.status = 3;
                ((DownloadCallback) mergeResult.b_3).onTaskUpdated(downloadTask);
                // Every file in the output's directory whose path does not end in merged.mp4 is
                // deleted, so the output itself survives only if its path ends that way.
                File file = new File(str);
                if (file.getParentFile() != null) {
                    for (File file2 : file.getParentFile().listFiles()) {
                        if (!file2.getAbsolutePath().endsWith("merged.mp4")) {
                            file2.delete();
                        }
                    }
                    return;
                }
                return;
            case 20:
                // Lowers the current thread to priority 10 (background) before running the wrapped
                // job on it.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 21:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                cleaner.getClass();
                // This returns only when its thread is interrupted. It blocks on the queue and
                // cleans each reference as it arrives, so it needs a thread of its own.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, then that reference is
                        // cleaned before waiting again.
                        cleaner.cleanup((Reference) ((ReferenceQueue) cleaner.queue).remove());
                    } catch (InterruptedException e2) {
                        // The interrupt flag is restored before leaving, so code that owns the
                        // thread can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 22:
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                // The fade of i runs only while s is true, and s is cleared first, so a second
                // call does nothing until s is set again; alpha goes from 1 to 0 over 300 ms.
                if (imagePickerActivity.s) {
                    imagePickerActivity.s = false;
                    ObjectAnimator.ofFloat(imagePickerActivity.i, "alpha", new float[]{1.0f, 0.0f}).setDuration(300).start();
                    return;
                }
                return;
            case 23:
                // Polls every 200 ms, feeding wall-clock time to the clock and showing its current
                // value; an interrupted sleep is swallowed, so only isRunning returning false ends
                // the loop.
                while (((ProgressTicker) this.target).isRunning()) {
                    ((ProgressTicker) this.target).clock.update(System.currentTimeMillis());
                    ((ProgressTicker) this.target).display.show(((ProgressTicker) this.target).clock.current);
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            case 24:
                // The upload is skipped when the totals summed here come to zero or less.
                int oaidTotal = IdentifierStatistics.oaidQueryCount + IdentifierStatistics.oaidSuccessCount
                        + IdentifierStatistics.oaidFailureCount;
                int vaidEmpty = IdentifierStatistics.vaidEmptyCount;
                int vaidTotal = IdentifierStatistics.vaidQueryCount + IdentifierStatistics.vaidSuccessCount
                        + IdentifierStatistics.vaidFailureCount + vaidEmpty;
                int aaidTotal = IdentifierStatistics.aaidQueryCount + IdentifierStatistics.aaidSuccessCount
                        + IdentifierStatistics.aaidFailureCount + IdentifierStatistics.aaidEmptyCount;
                if (oaidTotal + vaidEmpty + vaidTotal + aaidTotal <= 0) {
                    return;
                }
                // One row with three fields, each a statistics string built from that identifier's
                // query, success, failure and empty counts.
                ContentValues contentValues = new ContentValues();
                ContentValues[] contentValuesArr = {contentValues};
                contentValues.put("oaid", IdentifierStatistics.buildStatistics((IdentifierStatistics) this.target,
                        IdentifierStatistics.oaidQueryCount, IdentifierStatistics.oaidSuccessCount,
                        IdentifierStatistics.oaidFailureCount, IdentifierStatistics.oaidEmptyCount));
                contentValues.put("vaid", IdentifierStatistics.buildStatistics((IdentifierStatistics) this.target,
                        IdentifierStatistics.vaidQueryCount, IdentifierStatistics.vaidSuccessCount,
                        IdentifierStatistics.vaidFailureCount, IdentifierStatistics.vaidEmptyCount));
                contentValues.put("aaid", IdentifierStatistics.buildStatistics((IdentifierStatistics) this.target,
                        IdentifierStatistics.aaidQueryCount, IdentifierStatistics.aaidSuccessCount,
                        IdentifierStatistics.aaidFailureCount, IdentifierStatistics.aaidEmptyCount));
                IdentifierDatabase database = IdentifierStatistics.database;
                database.getClass();
                Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                if (parse != null) {
                    try {
                        // A failing insert is only logged, so the counters below are reset whether
                        // or not the insert worked.
                        Log.d("VMS_SDK_DB", "insert:" + database.context.getContentResolver().bulkInsert(parse, contentValuesArr));
                    } catch (Exception unused2) {
                        Log.e("VMS_SDK_DB", "return insert is error");
                    }
                }
                // All twelve counters are reset, so each upload covers only the counts gathered
                // since the previous run.
                IdentifierStatistics.oaidEmptyCount = 0;
                IdentifierStatistics.aaidEmptyCount = 0;
                IdentifierStatistics.aaidFailureCount = 0;
                IdentifierStatistics.vaidEmptyCount = 0;
                IdentifierStatistics.vaidFailureCount = 0;
                IdentifierStatistics.oaidFailureCount = 0;
                IdentifierStatistics.aaidSuccessCount = 0;
                IdentifierStatistics.aaidQueryCount = 0;
                IdentifierStatistics.vaidSuccessCount = 0;
                IdentifierStatistics.vaidQueryCount = 0;
                IdentifierStatistics.oaidSuccessCount = 0;
                IdentifierStatistics.oaidQueryCount = 0;
                return;
            case 25:
                // The comment list's exposure tracker (the only creator of kind 25) is the touch
                // canceler: its list is the view and its last position the pointer id.
                ExposureTracker touchCanceler = (ExposureTracker) this.target;
                // With a list present, lastPosition goes back to -1 and the list receives a cancel
                // event (action 3, ACTION_CANCEL) at 0,0.
                View view = touchCanceler.recyclerView;
                if (view != null) {
                    touchCanceler.lastPosition = -1;
                    view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
                    return;
                }
                return;
            case 27:
                SettingActivity settingActivity = (SettingActivity) ((SettingTask) this.target).activity;
                int settingFlags = SettingActivity.DEFAULT_VALUE;
                // The version text becomes 0MB only when the binding holds that view; the toast is
                // shown either way.
                if (((SettingBindingBase) settingActivity.binding).versionText != null) {
                    ((SettingBindingBase) settingActivity.binding).versionText.setText("0MB");
                }
                ToastHelper.show("缓存已清除");
                return;
            case 28:
                Context context = ((u_2) this.target).b_3.getContext();
                // When l_2.p gives a positive number for the com.tencent.tbs package on a non-null
                // context, l_2.u is called with it and the branch ends; otherwise the download
                // check below runs.
                if (context != null) {
                    z.b().getClass();
                    int p = l_2.p(context, "com.tencent.tbs");
                    if (p > 0) {
                        Context hostContext = l_2.a(context, "com.tencent.tbs");
                        z.b().getClass();
                        String absolutePath = z.i(null, hostContext).getAbsolutePath();
                        l_2.u(context, Integer.toString(p), "com.tencent.tbs", absolutePath, "1");
                        return;
                    }
                }
                Context context2 = ((u_2) this.target).b_3.getContext();
                DownloadLog.init(context2);
                z installer = z.f;
                DownloadLog.attach(context2, "TbsDownload");
                // The assignment inside the call stores the application context in h_2.b_3, which
                // every later step reads.
                g_2 downloadConfig = g_2.B(h_2.b_3 = context2.getApplicationContext());
                downloadConfig.G(-100);
                Context appContext = h_2.b_3;
                g_2 appConfig = g_2.B(appContext);
                int sdkInt = Build.VERSION.SDK_INT;
                // On the first call, with no is_oversea key yet, false is stored and h_2.i is
                // cleared.
                if (!((SharedPreferences) appConfig.c_3).contains("is_oversea")) {
                    ((HashMap) appConfig.b).put("is_oversea", Boolean.FALSE);
                    appConfig.u();
                    h_2.i = false;
                    DownloadLog.info("TbsDownload", "needDownload-first-called--isoversea = false");
                }
                // From here each way out records a negative code through G; for example, a saved
                // ABI of x86_64 matches the pattern below and records -104 without any download.
                if (h_2.j(appContext)) {
                    DownloadLog.info("TbsDownload", "needDownload- return false,  because of  version is " + sdkInt + ", and overea");
                    appConfig.G(-103);
                } else {
                    h_2.d = ((SharedPreferences) appConfig.c_3).getString("device_cpuabi", null);
                    // A missing or empty device_cpuabi leaves matcher null, which counts as no
                    // match.
                    Matcher matcher = null;
                    if (!TextUtils.isEmpty(h_2.d)) {
                        try {
                            matcher = Pattern.compile("i686|mips|x86_64").matcher(h_2.d);
                        } catch (Exception unused4) {
                        }
                    }
                    if (matcher != null && matcher.find()) {
                        appConfig.G(-104);
                    } else {
                        h_2.g();
                        if (h_2.h) {
                            downloadConfig.G(-105);
                        } else {
                            g_2 queryConfig = g_2.B(h_2.b_3);
                            String savedVersionName = ((SharedPreferences) queryConfig.c_3).getString("app_versionname", null);
                            SharedPreferences queryPrefs = (SharedPreferences) queryConfig.c_3;
                            int savedVersionCode = queryPrefs.getInt("app_versioncode", 0);
                            String savedMetadata = queryPrefs.getString("app_metadata", null);
                            Context packageContext = h_2.b_3;
                            String versionName = null;
                            try {
                                versionName = packageContext.getPackageManager().getPackageInfo(packageContext.getPackageName(), 0).versionName;
                            } catch (Exception unused3) {
                            }
                            int versionCode = AppMetadata.getVersionCode(h_2.b_3);
                            String metadata = AppMetadata.getMetadata(h_2.b_3);
                            DownloadLog.info("TbsDownload", "[TbsDownloader.needSendQueryRequest] appVersionName=" + versionName + " oldAppVersionName=" + savedVersionName + " appVersionCode=" + versionCode + " oldAppVersionCode=" + savedVersionCode + " appMetadata=" + metadata + " oldAppVersionMetadata=" + savedMetadata);
                            long currentTimeMillis = System.currentTimeMillis();
                            long lastCheck = queryPrefs.getLong("last_check", 0);
                            DownloadLog.info("TbsDownload", "[TbsDownloader.needSendQueryRequest] timeLastCheck=" + lastCheck + " timeNow=" + currentTimeMillis);
                            long retryInterval = queryConfig.C();
                            DownloadLog.info("TbsDownload", "retryInterval = " + retryInterval + " s");
                            long sinceLastCheck = currentTimeMillis - lastCheck;
                            boolean shouldQuery;
                            String reportDetail;
                            // The query decision is taken in order: more than retryInterval
                            // seconds since last_check (interval 86400 and a check 25 hours ago
                            // gives 90,000,000 ms > 86,400,000 ms); else the l_2/h_2 checks; else
                            // a change in version name, code or metadata; otherwise no query.
                            if (sinceLastCheck > retryInterval * 1000) {
                                shouldQuery = true;
                                reportDetail = null;
                            } else if (l_2.r(h_2.b_3) && l_2.j(h_2.b_3) == 0 && !h_2.h()) {
                                org.eclipse.jetty.util.TextFileUtil.g(h_2.b_3.getDir("tbs", 0), false);
                                z.i.set(0);
                                shouldQuery = true;
                                reportDetail = null;
                            } else if (versionName != null && versionCode != 0 && metadata != null) {
                                shouldQuery = !versionName.equals(savedVersionName) || versionCode != savedVersionCode || !metadata.equals(savedMetadata);
                                reportDetail = null;
                            } else if (l_2.r(h_2.b_3)) {
                                // The detail string is built only in this case and goes into the
                                // report below; the other no-query cases report null.
                                reportDetail = "timeNow - timeLastCheck is " + sinceLastCheck + " TbsShareManager.findCoreForThirdPartyApp(sAppContext) is " + l_2.j(h_2.b_3) + " sendRequestWithSameHostCoreVersion() is " + h_2.h() + " appVersionName is " + versionName + " appVersionCode is " + versionCode + " appMetadata is " + metadata + " oldAppVersionName is " + savedVersionName + " oldAppVersionCode is " + savedVersionCode + " oldAppVersionMetadata is " + savedMetadata;
                                shouldQuery = false;
                            } else {
                                shouldQuery = false;
                                reportDetail = null;
                            }
                            // A skipped query is reported with code -119 only when l_2.r holds.
                            if (!shouldQuery && l_2.r(h_2.b_3)) {
                                k_2 logReport = k_2.b(h_2.b_3);
                                logReport.getClass();
                                j_2 logInfo = k_2.a();
                                logInfo.k(-119);
                                logInfo.l(reportDetail);
                                k_2.b(h_2.b_3).h(TbsLogReport$EventType.TYPE_DOWNLOAD, logInfo);
                            }
                            if (shouldQuery) {
                                DownloadLog.info("TbsDownload", "[TbsDownloader.queryConfig]");
                                // Message 100 is removed before sending, so a repeated query never
                                // queues two; arg1 is 0.
                                h_2.c.removeMessages(100);
                                Message obtain = Message.obtain(h_2.c, 100);
                                obtain.arg1 = 0;
                                obtain.sendToTarget();
                                downloadConfig.G(-114);
                            }
                            // Message 102 is sent on every path that reaches here, whether or not
                            // a query was sent.
                            h_2.c.removeMessages(102);
                            Message.obtain(h_2.c, 102).sendToTarget();
                            boolean contains = ((SharedPreferences) downloadConfig.c_3).contains("tbs_needdownload");
                            DownloadLog.info("TbsDownload", "[TbsDownloader.needDownload] hasNeedDownloadKey=" + contains);
                            // With no stored tbs_needdownload key and l_2.r false, a download is
                            // assumed needed; otherwise the stored flag decides, defaulting to
                            // false.
                            if (!contains && !l_2.r(context2)) {
                                needDownload = true;
                            } else {
                                needDownload = ((SharedPreferences) downloadConfig.c_3).getBoolean("tbs_needdownload", false);
                            }
                            if (needDownload) {
                                g_2 retryConfig = g_2.B(h_2.b_3);
                                // Stored maxima of 0 mean unset and fall back to 3 successful and
                                // 100 failed retries; for example, 3 successes against the default
                                // 3 stops with -115.
                                int successRetries = ((SharedPreferences) retryConfig.c_3).getInt("tbs_download_success_retrytimes", 0);
                                int maxSuccessRetries;
                                synchronized (retryConfig) {
                                    maxSuccessRetries = ((SharedPreferences) retryConfig.c_3).getInt("tbs_download_success_max_retrytimes", 0);
                                    if (maxSuccessRetries == 0) {
                                        maxSuccessRetries = 3;
                                    }
                                }
                                if (successRetries >= maxSuccessRetries) {
                                    DownloadLog.info("TbsDownload", "[TbsDownloader.needStartDownload] out of success retrytimes");
                                    retryConfig.G(-115);
                                    needDownload = false;
                                } else {
                                    int failedRetries = ((SharedPreferences) retryConfig.c_3).getInt("tbs_download_failed_retrytimes", 0);
                                    int maxFailedRetries;
                                    synchronized (retryConfig) {
                                        maxFailedRetries = ((SharedPreferences) retryConfig.c_3).getInt("tbs_download_failed_max_retrytimes", 0);
                                        if (maxFailedRetries == 0) {
                                            maxFailedRetries = 100;
                                        }
                                    }
                                    if (failedRetries >= maxFailedRetries) {
                                        DownloadLog.info("TbsDownload", "[TbsDownloader.needStartDownload] out of failed retrytimes");
                                        retryConfig.G(-116);
                                        needDownload = false;
                                    } else if (org.eclipse.jetty.util.TextFileUtil.p(h_2.b_3)) {
                                        if (System.currentTimeMillis() - ((SharedPreferences) retryConfig.c_3).getLong("tbs_downloadstarttime", 0) > 86400000) {
                                            downloadConfig.G(-118);
                                        } else {
                                            long downloadFlow = ((SharedPreferences) retryConfig.c_3).getLong("tbs_downloadflow", 0);
                                            DownloadLog.info("TbsDownload", "[TbsDownloader.needStartDownload] downloadFlow=" + downloadFlow);
                                            // Within a day of the start time, downloaded flow at
                                            // or above z() cancels with -120.
                                            if (downloadFlow >= retryConfig.z()) {
                                                DownloadLog.info("TbsDownload", "[TbsDownloader.needStartDownload] failed because you exceeded max flow!");
                                                retryConfig.G(-120);
                                                needDownload = false;
                                            } else {
                                                downloadConfig.G(-118);
                                            }
                                        }
                                    } else {
                                        DownloadLog.info("TbsDownload", "[TbsDownloader.needStartDownload] local rom freespace limit");
                                        retryConfig.G(-117);
                                        needDownload = false;
                                    }
                                }
                            } else {
                                // With no download needed: no query and a positive x record -119;
                                // otherwise message 103 replaces any pending one, with arg1 1 when
                                // x is positive or a query was sent, else 0, and -121 is recorded.
                                int x = z.b().x(h_2.b_3);
                                if (!shouldQuery && x > 0) {
                                    downloadConfig.G(-119);
                                } else {
                                    h_2.c.removeMessages(103);
                                    (x > 0 || shouldQuery ? Message.obtain(h_2.c, 103, 1, 0, h_2.b_3) : Message.obtain(h_2.c, 103, 0, 0, h_2.b_3)).sendToTarget();
                                    downloadConfig.G(-121);
                                }
                            }
                            DownloadLog.info("TbsDownload", "[TbsDownloader.needDownload] needDownload=" + needDownload);
                        }
                    }
                }
                // Only a true decision reaching here starts h_2.m with the target's context; every
                // early exit above leaves needDownload false.
                if (needDownload) {
                    h_2.m(((u_2) this.target).b_3.getContext());
                    return;
                }
                return;
            default:
                ((PayResultActivity) this.target).finish();
                return;
        }
    }

    /**
     * Fixed at construction; selects which run() branch executes and which target type it casts
     * to.
     */
    public final int kind;

    /**
     * Builds a kind-6 runner; target starts null in a new object, so a non-null activity always
     * gets a fresh controller, while a null activity leaves target null and every kind-6 method
     * returns early.
     */
    public TaskRunner(final Activity activity) {
        this.kind = 6;
        if (activity == null) {
            return;
        }
        ImmersionController controller = (ImmersionController) target;
        if (controller == null) {
            controller = new ImmersionController();
            controller.fragmentMode = false;
            controller.childMode = false;
            controller.topInset = 0;
            controller.bottomInset = 0;
            new HashMap<>();
            controller.fitsMode = 0;
            controller.initialized = false;
            controller.activity = activity;
            // The controller gets its window only after its flags and activity are set, and is
            // stored in target last.
            controller.attachWindow(activity.getWindow());
            target = controller;
        }
    }

    /**
     * Callers must pair each kind with the target type its run() branch casts to.
     */
    public TaskRunner(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns without effect when there is no controller or it is not initialized.
     */
    public void onBarUpdated() {
        ImmersionController controller = (ImmersionController) target;
        if (controller == null || !controller.initialized) {
            return;
        }
        controller.settings.getClass();
    }

    public void refreshBar() {
        ImmersionController controller = (ImmersionController) target;
        if (controller == null) {
            return;
        }
        // On EMUI 3.x an initialized non-fragment controller whose settings ask for refresh on
        // configuration change is rebuilt; every other case only updates the layout.
        if (!OSUtils.isEMUI3_x()) {
            controller.updateBarLayout();
        } else if (controller.initialized && !controller.fragmentMode && controller.settings.refreshOnConfigChange) {
            controller.rebuildBar();
        } else {
            controller.updateBarLayout();
        }
        onBarUpdated();
    }

    /**
     * Unregisters the controller from the shared bar list, lets a child's parent reapply its bar,
     * then marks it uninitialized and drops it, so later calls return early.
     */
    public void release() {
        ImmersionController controller = (ImmersionController) target;
        if (controller == null) {
            return;
        }
        if (controller.activity != null) {
            int observerFlags = NavigationObserver.flags;
            ArrayList bars = BarRegistryHolder.INSTANCE.bars;
            if (bars != null) {
                bars.remove(controller);
            }
            int observerVersion = BarObserver.version;
            BarObserver observer = BarObserverHolder.INSTANCE;
            controller.settings.getClass();
            observer.getClass();
        }
        if (controller.childMode) {
            ImmersionController parent = controller.parentBar;
            if (parent != null) {
                BarSettings parentSettings = parent.settings;
                parentSettings.getClass();
                // The parent reapplies its bar only when its barHide is other than FLAG_SHOW_BAR.
                if (parentSettings.barHide != BarHide.FLAG_SHOW_BAR) {
                    parent.applyBar();
                }
            }
        }
        controller.initialized = false;
        target = null;
    }

    public void resume() {
        ImmersionController controller = (ImmersionController) target;
        if (controller == null) {
            return;
        }
        // Fragment-mode, uninitialized or settings-less controllers are left alone.
        if (controller.fragmentMode || !controller.initialized || controller.settings == null) {
            return;
        }
        // On EMUI 3.x with refreshOnResume the bar is rebuilt; otherwise it is reapplied only when
        // barHide is other than FLAG_SHOW_BAR.
        if (OSUtils.isEMUI3_x() && controller.settings.refreshOnResume) {
            controller.rebuildBar();
            return;
        }
        if (controller.settings.barHide != BarHide.FLAG_SHOW_BAR) {
            controller.applyBar();
        }
    }

    /**
     * Kind 17 holds the banner through a WeakReference, so a pending job does not keep the banner
     * reachable.
     */
    public TaskRunner(XBanner banner) {
        this.kind = 17;
        this.target = new WeakReference<>(banner);
    }
}
