/*
 * Runs one of several unrelated jobs chosen by type, reading its arguments from first, second and
 * extra. Case 0 checks a cached media file and starts a pre-download while little of it is stored
 * locally. Case 2 starts an activity and, on failure, marks the request and wakes a thread waiting
 * on extra. Case 3 shows a certificate warning dialog. Cases 4 and 5 load image files and post
 * them, grouped by folder, to the picker's UI thread. The default case runs a BackgroundTaskRunner
 * and logs its failure with the stack trace captured at creation.
 */
package app.proxy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.H5PayActivity;
import com.danikula.videocache.ProxyCacheException;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import app.main.callbacks.BackgroundTaskRunner;
import app.oaid.BuildFlags;
import app.device.DeviceRegistry;
import dialog.DialogClickListener;
import dialog.DialogKeyListener;
import app.scan.ImageHolder;
import app.util2.ActivityRequest;
import app.util2.IoUtils;
import app.media.handler.MultiTypeHandler;
import config.Settings2;
import device.ServiceInfo;
import session.ServiceHolder;
import app.tasks.TaskRunnable;
import app.util7.ActivityStack;
import app.util7.DebugLog;
import app.util7.Helpers;
import app.utils.AppUtils;

/**
 * Runnable whose behaviour depends on type. first, second and extra hold per-type arguments and
 * are cast by each case, so they must match the type. Types 0 to 5 are explicit, and anything else
 * falls to default, including 7 from the BackgroundTaskRunner constructor.
 */
public final class MultiTask implements Runnable {
    public final int type;
    public Object first;
    public Object second;
    public Object extra;

    public MultiTask(int type) {
        this.type = type;
    }

    public MultiTask(Object o, Object o1, int type, Object o2) {
        this.type = type;
        this.first = o;
        this.second = o1;
        this.extra = o2;
    }

    /**
     * The stack trace is taken here, at creation, so a failure logged by run shows where the task
     * was built and not only the worker thread it ran on.
     */
    public MultiTask(BackgroundTaskRunner backgroundTaskRunner, String str) {
        this.type = 7;
        this.first = backgroundTaskRunner;
        this.second = str;
        this.extra = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public final void run() {
        // z ends true only when the local part is below the 7% threshold, and it is appended to
        // the size log line.
        boolean z = true;
        switch (this.type) {
            case 0:
                try {
                    CacheFile file = ((CacheManager) this.first).lookup((String) this.second).getProxyCache();
                    // A complete local file needs no preloading, so the task ends at once.
                    if (!file.localFile.isComplete()) {
                        long size = file.remoteFile.size();
                        long size2 = file.localFile.size();
                        StringBuilder sb = new StringBuilder("预加载文件大小");
                        sb.append(size).append(" 本地缓存大小　");
                        sb.append(size2).append("  ");
                        // With a remote size of 1,000,000 bytes the threshold is 70,000; 50,000
                        // cached keeps z true and starts the preload, while 80,000 sets it false
                        // and returns. Math.abs keeps the threshold non-negative.
                        if (((double) size2) >= Math.abs(size) * (7 / 100.0d)) {
                            z = false;
                        }
                        ActivityStack.log(sb.append(z).toString());
                        // preload only while less than 7% of the file is cached locally
                        if (((double) size2) < (7 / 100.0d) * Math.abs(size)) {
                            CacheManager preloader = (CacheManager) this.first;
                            String url = (String) this.extra;
                            long total = Math.abs(size);
                            ActivityStack.log("开始预下载　total " + url);
                            // The manager keeps the running pre-download under its url and runs it
                            // on its own executor.
                            preloader.preload(url);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (ProxyCacheException e) {
                    // A cache lookup failure is only printed, and the task ends without
                    // preloading.
                    e.printStackTrace();
                    return;
                }
            case 1:
                Settings2 sessionInfo = ((ServiceHolder) this.first).settings;
                ServiceInfo serviceInfo = (ServiceInfo) ((ServiceHolder) this.extra).service;
                DeviceRegistry registry = (DeviceRegistry) this.second;
                return;
            case 2:
                try {
                    // The request's activity is preferred. If it is null, the event is logged and
                    // the caller's context is used instead, and if that is also null nothing is
                    // started.
                    if (((ActivityRequest) this.first).activity != null) {
                        ((ActivityRequest) this.first).activity.startActivity((Intent) this.second);
                    } else {
                        Helpers.logErrorMessage(((ActivityRequest) this.first).callerInfo, "biz", "ErrActNull2", "");
                        if (((ActivityRequest) this.first).callerInfo.context != null) {
                            ((ActivityRequest) this.first).callerInfo.context.startActivity((Intent) this.second);
                        }
                    }
                } catch (Throwable th) {
                    Helpers.logError(((ActivityRequest) this.first).callerInfo, "biz", "ErrActEx2", th);
                    IoUtils.reportStartFailure(((ActivityRequest) this.first).callerInfo, ((ActivityRequest) this.first).activity, "startActivityEx");
                    // notify requires holding extra's monitor, so status is set and one waiter is
                    // woken inside the block. extra must be the same non-null object the waiting
                    // thread synchronizes on.
                    synchronized (this.extra) {
                        try {
                            ((ActivityRequest) this.first).status = "scheme_failed";
                            this.extra.notify();
                        } catch (Throwable th2) {
                            Helpers.logError(((ActivityRequest) this.first).callerInfo, "biz", "BSAResultEx", th2);
                        }
                    }
                }
                return;
            case 3:
                H5PayActivity h5PayActivity = (H5PayActivity) this.second;
                // The listener receives this task, so the button handler can reach second.
                DialogClickListener dialogClickListener = new DialogClickListener(0, this);
                AlertDialog.Builder builder = new AlertDialog.Builder(h5PayActivity);
                // The label is a non-empty literal, so the button is always added.
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", dialogClickListener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog dialog = builder.create();
                // Outside touches cannot dismiss the dialog, and the key listener handles key
                // presses, so the user is steered to the button.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogKeyListener());
                // Any failure to show the dialog is caught, so run returns normally.
                try {
                    dialog.show();
                    return;
                } catch (Throwable th3) {
                    StringWriter stringWriter = new StringWriter();
                    th3.printStackTrace(new PrintWriter(stringWriter));
                    stringWriter.toString();
                    return;
                }
            case 4:
                ArrayList arrayList = new ArrayList();
                // A null extra leaves an empty list, so folder grouping still runs and posts a
                // result.
                if (this.extra != null) {
                    arrayList = ((ImageHolder) this.extra).loadFiles();
                }
                ((ImagePickerActivity) ((MultiTypeHandler) this.first).target).runOnUiThread(new TaskRunnable(19, (MultiTypeHandler) this.first, AppUtils.groupImagesByFolder((ImagePickerActivity) this.second, arrayList, null)));
                return;
            case 5:
                ArrayList arrayList2 = new ArrayList();
                if (this.extra != null) {
                    arrayList2 = ((ImageHolder) this.extra).loadFiles();
                }
                ((ImagePickerActivity) ((MultiTypeHandler) this.first).target).runOnUiThread(new TaskRunnable(19, (MultiTypeHandler) this.first, AppUtils.groupImagesByFolder((ImagePickerActivity) this.second, null, arrayList2)));
                return;
            default:
                // Only Exception is caught here, so an Error from the runner propagates out of
                // run.
                try {
                    ((BackgroundTaskRunner) this.first).run();
                    return;
                } catch (Exception e2) {
                    // The log line joins the thread label from second with the creation-time stack
                    // trace held in extra.
                    DebugLog.begin("Thread:").append((String) this.second).append(" exception\n").append((String) this.extra);
                    boolean enabled = BuildFlags.enabled;
                    return;
                }
        }
    }
}
