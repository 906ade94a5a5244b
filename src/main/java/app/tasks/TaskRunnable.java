/*
 * Runs one of several small jobs, chosen by a number. run switches on kind and casts the two
 * payload fields, obj and what, to whatever types that case expects, so a mismatched pairing
 * throws at the cast unless that case catches it. Kinds 3 and 2 together make a local proxy server
 * loop: kind 3 accepts sockets and hands each one to a new kind 2 instance, which parses the
 * request and routes it. Several kinds copy download progress onto the rows of download screens
 * through applyProgress. Other kinds handle installs and upgrades, the image picker, pool workers
 * and data reports, and a few cases keep their bodies in private helpers at the end.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.ConditionVariable;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.aliyun.svideo.common.utils.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.danikula.videocache.ProxyCacheException;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.download.activity.AliyunPlayerDownloadListActivity;
import com.jaldavan.download.activity.DownloadMainActivity;
import com.jaldavan.download.activity.DownloadedActivity;
import com.jaldavan.download.activity.DownloadingActivity;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.tencent.bugly.proguard.ApkDownloadTask;


import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;


import adapter.FolderAdapter;
import beta.dialog.BetaDialogFragment;
import beta.dialog.DownloadNotifier;
import beta.UpgradeChecker;
import beta.UpgradeDialog;
import app.media.handler.EventBus;
import app.media.handler.MultiTypeHandler;
import callbacks.PopupDismissListener;
import app.common.DataHolder;
import core.AppConfig;
import core.BlockingTask;
import databinding.DownloadedBinding;
import download.DownloadItem;
import app.feed.EventContext;
import executor.WorkerThreadFactory;
import app.media.bridge.TypedHandler;
import logging.NetLogger;
import app.download.DownloadManager;
import model.ImageFolder;
import popup.FolderPopup;
import popups.PopupHolder;
import progress.DownloadProgress;
import app.proxy.CacheManager;
import app.proxy.AbstractVideoPlayerBinding;
import app.proxy.SharedHelper;
import receiver.DownloadReceiver;
import receiver.NetworkListener;
import registry.ClassRegistry;
import app.util2.ActivityRequest;
import request.ResultCallback;
import app.runner.TaskRunner;
import download.DownloadGlobal;
import share.QrSaveTask;
import steps.TaskStep;
import ui.BetaManager;
import ui.DisplayUtils;
import ui.TouchBackgroundListener;
import app.util7.DebugLog;
import app.util7.Helpers;
import util.LogUtil;
import worker.NetContext;
import worker.QueuedCall;
import worker.WorkerPool;
import worker.WorkerTask;

// Runs one of several small jobs; kind selects which one.
public final class TaskRunnable implements Runnable {
    /**
     * Picks the case in run; a value with no case of its own goes to the default branch.
     */
    public final int kind;
    /**
     * The main payload; its type depends on kind, for example the proxy server for kinds 2 and 3
     * or the screen for the download-list kinds.
     */
    public final Object obj;
    /**
     * The second payload, also cast per kind, such as an accepted socket, a progress update or a
     * task to run.
     */
    public final Object what;

    /**
     * Sets kind to 16 and pairs the event bus with a new TypedHandler; run has no case for 16, so
     * such an instance takes the default branch.
     */
    public TaskRunnable(EventBus eventBus) {
        this.kind = 16;
        this.obj = eventBus;
        this.what = new TypedHandler(9, false);
    }

    // Same as the three-argument constructor, with the two objects given in swapped order.
    public TaskRunnable(int kind, Object what, Object obj, boolean swapped) {
        this.kind = kind;
        this.what = what;
        this.obj = obj;
    }

    /**
     * Puts a in obj and b in what, which is the order every case in run reads them in.
     */
    public TaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.obj = a;
        this.what = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // Starts a new thread that runs a kind 3 TaskRunner holding this instance.
                new Thread(new TaskRunner(3, this)).start();
                return;
            }
            case 2: {
                Socket socket = (Socket) what;
                CacheManager outer = (CacheManager) obj;
                SharedHelper helper = outer.pinger;
                DataHolder cache = outer.dataHolder;

                try {
                    // Reads the request from the socket's stream; an IOException here goes to the
                    // shared catch below, and finally still closes the socket.
                    AbstractVideoPlayerBinding request = AbstractVideoPlayerBinding.read(socket.getInputStream());
                    String uri = request.uri;
                    // A preload request has a marker followed by an underscore-separated tail. For
                    // "video_HttpProxyPre_300", the split gives the key "video" and the tail
                    // "_300"; splitting the tail on "_" gives "" and "300", so preloadValue
                    // becomes 300.
                    boolean hasSuffix = uri.contains("_HttpProxyPre");
                    String key = uri;
                    if (hasSuffix) {
                        key = uri.split("_HttpProxyPre")[0];
                        request.isPreload = true;
                        String[] suffix = uri.split("_HttpProxyPre")[1].split("_");
                        request.preloadValue = Integer.parseInt(suffix[1]);
                    } else {
                        request.isPreload = false;
                        // A normal request for a URL that still has a pre-download entry stops
                        // that pre-download before the request is served.
                        boolean contains = ((HashMap) cache.preDownloads).get(uri) != null;
                        if (contains) {
                            cache.stopPreDownload(uri);
                        }
                    }

                    LogUtil.debug("Request to cache proxy:" + request);
                    // The decoded key chooses the route: "ping" goes to the ping handler, and any
                    // other value goes to the client set for that decoded key.
                    String ping = DebugLog.decode(key);
                    helper.getClass();

                    if ("ping".equals(ping)) {
                        SharedHelper.saveSocketPing(socket);
                    } else {
                        outer.getClients(ping).processRequest(request, socket);
                    }
                } catch (SocketException e2) {
                    // When a client closes its end, this is logged only at debug level, not as an
                    // error.
                    LogUtil.debug("Closing socket\u2026 Socket is closed by client.");
                } catch (ProxyCacheException | IOException e3) {
                    LogUtil.error("HttpProxyCacheServer error", new ProxyCacheException("Error processing request", e3));
                } finally {
                    // Runs on every path, so the socket is closed here whatever the outcome, and
                    // then the remaining client count is logged.
                    CacheManager.closeSocket(socket);
                    LogUtil.debug("Opened connections: " + outer.getClientsCount());
                }
                return;
            }
            case 3: {
                CountDownLatch latch = (CountDownLatch) what;
                CacheManager outer = (CacheManager) obj;
                // Counts down before the loop, so a thread waiting on the latch can go on once the
                // accept loop is about to start.
                latch.countDown();
                try {
                    // Loops until this thread is interrupted. Since accept blocks, an IOException,
                    // such as one from a closed server socket, also ends the loop, and the method
                    // returns after logging it.
                    while (!Thread.currentThread().isInterrupted()) {
                        Socket socket2 = outer.serverSocket.accept();
                        LogUtil.debug("Accept new socket " + socket2);
                        // Each connection is served on the processor as a kind 2 instance, which
                        // leaves this loop free to accept the next one.
                        outer.socketProcessor.submit(new TaskRunnable(2, outer, socket2));
                    }
                } catch (IOException e4) {
                    LogUtil.error("HttpProxyCacheServer error", new ProxyCacheException("Error during waiting connection", e4));
                }
                return;
            }
            // Deleting a row is left to the activity's own handler; kinds 9 and 12 do the same for
            // their screens.
            case 7: {
                ((AliyunPlayerDownloadListActivity) obj).onItemDeleted((DownloadItem) what);
                return;
            }
            case 8: {
                AliyunPlayerDownloadListActivity activity = (AliyunPlayerDownloadListActivity) obj;
                List<DownloadItem> items = activity.adapter.items;
                // Checks every row and doesn't stop at the first match, so every row with that
                // task id gets updated.
                for (int i = 0, j = items.size(); i < j; i++) {
                    DownloadItem item = (DownloadItem) items.get(i);
                    if (item.taskId == ((DownloadProgress) what).taskId) {
                        applyProgress(item, (DownloadProgress) what);
                        activity.adapter.updateItem(item);
                    }
                }
                return;
            }
            case 9: {
                ((DownloadMainActivity) obj).onItemDeleted((DownloadItem) what);
                return;
            }
            case 10: {
                DownloadMainActivity activity = (DownloadMainActivity) obj;
                // A copy: a finished download leaves the adapter's list while it is walked.
                List<?> items = new ArrayList<>(activity.downloadingAdapter.getData());
                for (Iterator it = items.iterator(); it.hasNext(); ) {
                    DownloadItem item = (DownloadItem) it.next();
                    // Matches on task id; the log line records each matched row's new status.
                    if (item.taskId == ((DownloadProgress) what).taskId) {
                        applyProgress(item, (DownloadProgress) what);
                        activity.downloadingAdapter.updateItem(item);
                        android.util.Log.e("DownloadMainActivity", "mediaInfo status update: " + item.status);
                    }
                }
                // State 5 is the one applyProgress maps to Complete; on it the download manager is
                // refreshed if there is one.
                if (((DownloadProgress) what).state == 5) {
                    DownloadManager mgr = activity.downloadManager;
                    if (mgr != null) mgr.refresh();
                }
                return;
            }
            case 11: {
                DownloadedActivity activity = (DownloadedActivity) obj;
                // Removes the item from both the shared selection and the adapter's list.
                DownloadGlobal.selectedItems.remove((DownloadItem) what);
                activity.adapter.removeItem((DownloadItem) what);
                // Once nothing is selected, edit mode ends: the title bar's right label is reset,
                // the checkboxes are hidden and the whole list is rebound.
                if (DownloadGlobal.selectedItems.isEmpty()) {
                    activity.editing = false;
                    ((DownloadedBinding) activity.binding).titleBar.setRight("编辑");
                    activity.adapter.showCheckBox = activity.editing;
                    activity.adapter.notifyDataSetChanged();
                }
                // These run whether or not edit mode ended, so the delete button and the empty
                // view follow the current list.
                activity.updateDeleteButton();
                activity.updateEmptyView(activity.adapter.items.isEmpty());
                return;
            }
            case 12: {
                ((DownloadingActivity) obj).onItemDeleted((DownloadItem) what);
                return;
            }
            case 13: {
                DownloadingActivity activity = (DownloadingActivity) obj;
                List<DownloadItem> items = activity.adapter.items;

                // Unlike the other download screens, this stops at the first row with a matching
                // task id.
                for (DownloadItem item : items) {
                    if (item.taskId == ((DownloadProgress) what).taskId) {
                        applyProgress(item, (DownloadProgress) what);
                        activity.adapter.updateItem(item);
                        break;
                    }
                }
                return;
            }
            case 14: {
                ActivityRequest req = (ActivityRequest) obj;
                EventContext ec = req.callerInfo;
                // Acts only when there is a caller whose activity isn't created; a null caller or
                // a created activity leaves nothing to do.
                if (ec != null && !ec.activityCreated) {
                    Helpers.logErrorMessage(ec, "biz", "ErrActNotCreated", "");
                    // With fallback enabled, the caller is marked as having used it, and the
                    // callback gets the fallback result.
                    if (AppConfig.getInstance().fallbackEnabled) {
                        req.callerInfo.fallbackUsed = true;
                        String msg = DisplayUtils.getFallbackResult();
                        ResultCallback callback = (ResultCallback) what;
                        callback.onResult(msg);
                    }
                }
                return;
            }
            case 15: {
                ConditionVariable cv = (ConditionVariable) obj;
                try {
                    ((BlockingTask) what).run();
                } finally {
                    // Opening in finally frees any thread blocked on the condition even when the
                    // task throws, and the throw still leaves run.
                    cv.open();
                }
                return;
            }
            case 17: {
                ClassRegistry registry = (ClassRegistry) obj;
                registry.register((Class) what);
                return;
            }
            case 18: {
                Intent intent = (Intent) what;
                // Any exception in this branch, including one from an intent with a null action,
                // is printed and swallowed.
                try {
                    if (intent.getAction().equals(DownloadReceiver.networkAction)) {
                        // The old network type is kept first, so each registered listener gets
                        // both the old and the new value.
                        int state = DownloadReceiver.networkState;
                        DownloadReceiver.networkState = DisplayUtils.getNetworkType((Context) obj);
                        for (NetworkListener listener : (Collection<NetworkListener>) DownloadReceiver.tasks.values()) {
                            listener.onNetworkChanged(state, DownloadReceiver.networkState);
                        }
                    } else {
                        String action = intent.getAction();
                        DownloadNotifier n = DownloadNotifier.instance;
                        if (action.equals(n.notifyAction)) {
                            // A missing extra gives -1, which the default arm only logs.
                            int req = intent.getIntExtra("request", -1);
                            switch (req) {
                                case 1: {
                                    ApkDownloadTask task = n.downloadTask;
                                    if (task != null) {
                                        String expectedMd5 = task.h;
                                        // For statuses 0, 3, 4 and 5, the file is reused only if
                                        // it exists, ends in ".apk" and matches the expected MD5;
                                        // in every other case the task is reset and started again.
                                        switch (task.getStatus()) {
                                            case 0:
                                            case 3:
                                            case 4:
                                            case 5: {
                                                File apk = task.j;
                                                if (apk != null && apk.exists() && apk.getName().endsWith(".apk")) {
                                                    String md5 = FileUtils.getFileMD5ToString(apk);
                                                    // The expected hash is upper-cased before it is
                                                    // compared with the computed one, and an empty
                                                    // expected hash always leads to a fresh download.
                                                    if (!TextUtils.isEmpty(expectedMd5) &&
                                                            TextUtils.equals(expectedMd5.toUpperCase(), md5)) {
                                                        DisplayUtils.installApk(BetaManager.instance.context, expectedMd5, task.j);
                                                    } else {
                                                        DownloadReceiver.restartTask(task);
                                                        task.start();
                                                    }
                                                } else {
                                                    DownloadReceiver.restartTask(task);
                                                    task.start();
                                                }
                                                break;
                                            }
                                            // Status 1 installs right away, without checking the
                                            // file's hash.
                                            case 1:
                                                DisplayUtils.installApk(BetaManager.instance.context, expectedMd5, task.j);
                                                break;
                                            case 2:
                                                // Status 2 removes the task from the receiver's map
                                                // and sets its state to 3, unless the state is
                                                // already 5.
                                                DownloadReceiver.tasks.remove(task.key);
                                                if (task.state != 5) task.state = 3;
                                                break;
                                            default:
                                                break;
                                        }
                                        // If the upgrade dialog exists, it is told about the task
                                        // after any status arm, the default one included.
                                        UpgradeDialog dialog = UpgradeDialog.instance;
                                        if (dialog != null) {
                                            dialog.onTaskUpdated(task);
                                        }
                                    }
                                    break;
                                }

                                case 2:
                                    // Request 2 starts an upgrade check with a null first
                                    // argument, both flags true and a zero value.
                                    UpgradeChecker.checkUpgrade(null, true, true, 0L);
                                    break;

                                default:
                                    Log.v("", "do nothing");
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 19: {
                MultiTypeHandler holder = (MultiTypeHandler) obj;
                List<ImageFolder> folders = (ArrayList<ImageFolder>) what;

                // With an empty folder list, only the final cancel call below runs.
                if (!folders.isEmpty()) {
                    ImagePickerActivity picker = (ImagePickerActivity) holder.target;
                    // Adds the first folder's images before the folder popup is built.
                    picker.q.addAll(((ImageFolder) folders.get(0)).images);

                    picker.p.notifyDataSetChanged();
                    picker.r = new ArrayList<>(folders);

                    ArrayList folderList = picker.r;
                    FolderPopup folderPop = new FolderPopup();
                    View contentView = LayoutInflater.from(picker).inflate(2131558863, null);
                    folderPop.recyclerView = (RecyclerView) contentView.findViewById(2131362870);
                    folderPop.recyclerView.setLayoutManager(new LinearLayoutManager(picker));
                    FolderAdapter folderAdapter = new FolderAdapter();
                    folderAdapter.context = picker;
                    folderAdapter.folders = folderList;
                    // Index 0 marks the first folder as selected, which matches the images just
                    // added.
                    folderAdapter.selectedIndex = 0;
                    folderPop.adapter = folderAdapter;
                    folderPop.recyclerView.setAdapter(folderAdapter);
                    folderPop.setContentView(contentView);

                    // Reads the screen size in pixels to size the popup.
                    WindowManager wm = (WindowManager) picker.getSystemService("window");
                    int[] size = new int[2];
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    size[0] = metrics.widthPixels;
                    size[1] = metrics.heightPixels;
                    int width = size[0];
                    int height = size[1];

                    folderPop.setWidth(width);
                    // The popup takes the full width and 60% of the height; on a 1080 by 1920
                    // screen that is 1080 by 1152 pixels.
                    folderPop.setHeight((int) (height * 0.6));
                    // A background drawable together with outside-touchable and focusable lets a
                    // tap outside the popup dismiss it.
                    folderPop.setBackgroundDrawable(new ColorDrawable());
                    folderPop.setOutsideTouchable(true);
                    folderPop.setFocusable(true);
                    folderPop.setTouchInterceptor(new TouchBackgroundListener(1, folderPop));
                    picker.l = folderPop;
                    picker.l.setAnimationStyle(2132018387);
                    // The adapter reports folder choices to the picker itself.
                    folderPop.adapter.listener = picker;
                    folderPop.setOnDismissListener(new PopupDismissListener(1, this));
                    picker.x();
                }

                ((ImagePickerActivity) holder.target).m.cancel();
                return;
            }
            case 20: {
                BetaDialogFragment fragment = (BetaDialogFragment) obj;
                View root = fragment.rootView;
                // Does nothing when the fragment has no root view.
                if (root != null) root.startAnimation((AlphaAnimation) what);
                return;
            }
            case 21: {
                drainReader();
                return;
            }
            case 22: {
                WorkerThreadFactory factory = (WorkerThreadFactory) obj;
                // When network operations are disallowed, any network call on this worker thread
                // kills the process, because the policy's penalty is death.
                if (factory.preventNetworkOperations) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build();
                    StrictMode.setThreadPolicy(policy);
                }
                try {
                    ((Runnable) what).run();
                } catch (Throwable t) {
                    factory.uncaughtStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                return;
            }
            case 23: {
                applySoftInputMode();
                return;
            }
            case 24: {
                notifyItems();
                return;
            }
            case 26: {
                sendPending();
                return;
            }
            case 27: {
                saveImage();
                return;
            }
            default: {
                // Every kind without its own case ends up here: it calls the report service held
                // in obj's payload and stores the result in the shared last-report field.
                try {
                    DataReportService repService = (DataReportService) ((TypedHandler) obj).payload;
                    DataReportRequest request = (DataReportRequest) what;
                    DataReportResult result = repService.reportData(request);
                    TypedHandler.sLastReport = result;
                } catch (Throwable t) {
                    // On any throwable, including a failed cast, a failed result whose result code
                    // holds the stack trace is stored instead, so the field always holds the
                    // latest attempt's outcome.
                    DataReportResult res = new DataReportResult();
                    TypedHandler.sLastReport = res;
                    res.success = false;
                    StringWriter sw = new StringWriter();
                    t.printStackTrace(new PrintWriter(sw));
                    res.resultCode = "static data rpc upload error, " + sw.toString();
                    StringWriter sw2 = new StringWriter();
                    t.printStackTrace(new PrintWriter(sw2));
                    sw2.toString();
                }
                return;
            }
        }
    }

    // -------------------- helpers for selected cases --------------------

    private void applySoftInputMode() {
        try {
            // Here what is the activity and obj the soft-input mode; a failed cast or any other
            // exception is quietly ignored.
            Activity act = (Activity) what;
            Window window = act.getWindow();
            // Leaves the mode unchanged when the activity has no window.
            if (window != null) window.setSoftInputMode((Integer) obj);
        } catch (Exception ignored) {}
    }

    private void notifyItems() {
        // Passes the whole list in what to the holder in obj as one batch.
        ArrayList items = (ArrayList) what;
        ((DataHolder) obj).reportBatch(items);
    }

    private void sendPending() {
        Message m = (Message) obj;
        // Taking and releasing the lock on what makes the send wait until no other thread holds
        // that monitor.
        synchronized ((com.tencent.smtt.sdk.c) what) {}
        m.sendToTarget();
    }

    private void saveImage() {
        // Gets to the popup through the save task's owner and saves the image at the path in what,
        // using the application context rather than the popup's own.
        PopupHolder popupHolder = (PopupHolder) ((QrSaveTask) obj).owner;
        ShareQRPopUp popup = (ShareQRPopUp) popupHolder.popup;
        UriUtils.saveImgToMediaStore(popup.getContext().getApplicationContext(), (String) what);
    }

    private void drainReader() {
        WorkerPool self = (WorkerPool) obj;
        WorkerTask source = (WorkerTask) what;
        // Steps form a chain: each next() returns the following step, and a step that returns
        // itself ends the walk.
        TaskStep segment = source;
        try {
            while (true) {
                TaskStep next;
                try {
                    next = segment.next();
                } catch (IOException e) {
                    // An interrupted read is logged and ends the walk without changing the pool's
                    // counters.
                    if (e instanceof InterruptedIOException) {
                        ((NetLogger) NetContext.logger).logInterrupted(e);
                        break;
                    }
                    ((NetLogger) NetContext.logger).logError(e);
                    // For any other IO error, under the pool's lock, the running count is lowered
                    // and the head of the queue is taken off; its callback gets the failure only
                    // if markState(9) returns true.
                    synchronized (self) {
                        self.runningCount--;
                        if (self.queue.size() > 0) {
                            QueuedCall call = (QueuedCall) self.queue.remove(0);
                            if (call.markState(9)) {
                                call.callback.onFailure(e);
                            }
                        }
                    }
                    break;
                }
                // A step that returns itself marks the end of the chain, so the walk stops here.
                if (next == segment) break;
                segment = next;
            }
        } finally {
            // finish runs however the loop ended, and an IOException from it is logged, not passed
            // on.
            try {
                finish(self, source);
            } catch (IOException ioe) {
                ((NetLogger) NetContext.logger).logError(ioe);
            }
        }
    }

    // The pool's finish call may throw IOException without declaring it.
    private static void finish(WorkerPool pool, WorkerTask task) throws IOException {
        // Each call from this class passes true as the second argument.
        pool.finish(task, true);
    }

    /** Copies a download's progress onto its list row, its state as the row's status. */
    private static void applyProgress(DownloadItem item, DownloadProgress p) {
        item.filePath = p.filePath;
        item.fileSize = p.fileSize;
        // The byte count comes from the progress object's own calculation, not from a stored
        // field.
        item.sizeBytes = p.downloadedBytes();
        // The cast drops any fractional part, so 99.9 becomes 99.
        item.progress = (int) p.percent;
        item.speed = p.getSpeed();
        // States 2 and 3 both show as Start, while 4, 6 and any state not listed show as Error.
        switch (p.state) {
            case -1: item.status = AliyunDownloadMediaInfo$Status.Wait; break;
            case 0:  item.status = AliyunDownloadMediaInfo$Status.Idle; break;
            case 1:  item.status = AliyunDownloadMediaInfo$Status.Prepare; break;
            case 2:  item.status = AliyunDownloadMediaInfo$Status.Start; break;
            case 3:  item.status = AliyunDownloadMediaInfo$Status.Start; break;
            case 4:  item.status = AliyunDownloadMediaInfo$Status.Error; break;
            case 5:  item.status = AliyunDownloadMediaInfo$Status.Complete; break;
            case 6:  item.status = AliyunDownloadMediaInfo$Status.Error; break;
            case 7:  item.status = AliyunDownloadMediaInfo$Status.Stop; break;
            default: item.status = AliyunDownloadMediaInfo$Status.Error;
        }
    }
}
