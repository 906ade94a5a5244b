/*
 * Runs one of several download-related jobs, picked by kind: it can publish a service
 * connect-state change to its listeners, pass a dispatch request to its owner's handler, retry
 * preparing stored paths, or load saved download entries and hand them back on the UI thread. The
 * default kind and kind 3 work as a pair. The default job builds the lists and queues, then posts
 * a kind-3 runnable whose target is itself, so the callback stored in the first runnable's arg
 * receives the combined list. Target and arg are untyped and cast per kind, so a mismatched pair
 * fails with ClassCastException when run.
 */
package download;

import logging.ErrorLogger;

import app.album.adapter.DownloadTaskList;

import util.AppUtils;

import app.handler.ActionHandler;

import app.util7.AdUtils;

import app.util7.RxEasyHttpUtils;

import settings.DataHolder;

import app.media.AppConfig;

import comment.CommentHeader;

import callback.DownloadDao;

import callback.ListCallback;

import download.DownloadHelper;

import download.DownloadItem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import downloader.ConnectListener;
import downloader.DownloadServiceManager;
import downloader.DownloadTaskListHolder;
import downloader.LostConnectionHandler;

import events.EventPool;

import dispatch.DispatchRequest;
import dispatch.Dispatcher;
import dispatch.RequestHandler;

import filedownload.DownloadTask;

public final class DownloadRunnable implements Runnable {

    /**
     * Kinds 0 to 3 each have their own case; any other value, negatives included, falls to the
     * default database load.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * For the default kind, arg must be the ListCallback that the kind-3 follow-up later reads
     * back through its target.
     */
    public DownloadRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // Tries the given value first, then up to four times the first stored entry.
    private void retryPathCheck() {
        // When arg is non-empty and tryPrepare returns false, nothing else runs; stored entries
        // are consulted only after an empty arg or a successful first attempt.
        if (TextUtils.isEmpty((String) arg) || RxEasyHttpUtils.tryPrepare((Context) target, (String) arg)) {
            // Each pass re-reads the first entry instead of iterating, and the loop continues only
            // while tryPrepare returns true, so at most four more attempts follow the first value.
            for (int i = 0; i < 4; i++) {
                Context context = (Context) target;
                String lastCashierVideoPath;
                // The record is read while holding the AdUtils class lock; the prepare call at the
                // end of the pass runs after the lock is released.
                synchronized (AdUtils.class) {
                    lastCashierVideoPath = null;
                    if (context != null) {
                        DataHolder holder = AdUtils.getCashierRecord(context);
                        if (!((LinkedHashMap) holder.value).isEmpty()) {
                            try {
                                // The first entry in the LinkedHashMap's iteration order supplies
                                // the path; any failure while reading it is logged and leaves the
                                // path null, which ends the loop.
                                lastCashierVideoPath = (String) ((Map.Entry) ((LinkedHashMap) holder.value).entrySet().iterator().next()).getValue();
                            } catch (Throwable e) {
                                ErrorLogger.log(e);
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(lastCashierVideoPath) || !RxEasyHttpUtils.tryPrepare((Context) target, lastCashierVideoPath)) {
                    return;
                }
            }
        }
    }

    // Loads the stored download entries with the given status.
    private static ArrayList queryByStatus(DownloadDao dao, String status) {
        ArrayList items = new ArrayList();
        // With no helper there is no database to open, so an empty list is returned.
        if (dao.helper != null) {
            SQLiteDatabase database = dao.database;
            // The handle is opened lazily and stored on dao, so later calls reuse it until it is
            // closed.
            if (database == null || !database.isOpen()) {
                dao.database = dao.helper.getWritableDatabase();
            }
            // Status is bound as a query argument, so callers pass it as text such as "1".
            Cursor cursor = dao.database.rawQuery("select * from player_download_info where status=?", new String[]{status});
            items = DownloadDao.readItems(cursor);
            cursor.close();
        }
        return items;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                EventPool eventBus = (EventPool) target;
                ActionHandler handler = (ActionHandler) arg;
                String str = "event.service.connect.changed";
                if (AppUtils.debugEnabled) {
                    AppUtils.logVerbose(eventBus, "publish %s", str);
                }
                // The first lookup takes no lock; only on a miss is the map read again while
                // holding the interned event-name string, and a second miss ends the job with no
                // listener called.
                LinkedList linkedList = (LinkedList) ((HashMap) eventBus.listeners).get(str);
                if (linkedList == null) {
                    synchronized (str.intern()) {
                        if ((linkedList = (LinkedList) ((HashMap) eventBus.listeners).get(str)) == null) {
                            if (AppUtils.debugEnabled) {
                                AppUtils.logDebug(eventBus, "No listener for this event %s", str);
                            }
                            return;
                        }
                    }
                }
                // Iterating over a copy lets the listener list change during delivery; null slots
                // are skipped.
                Object[] array = linkedList.toArray();
                for (Object obj : array) {
                    if (obj == null) {
                        continue;
                    }
                    ConnectListener listener = (ConnectListener) obj;
                    // Every listener receives the new status from handler.target before its branch
                    // is chosen, and both branches cast it to LostConnectionHandler.
                    listener.status = (DownloadServiceConnectChangedEvent.ConnectStatus) handler.target;
                    if (listener.status == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                        LostConnectionHandler connectedHandler = (LostConnectionHandler) listener;
                        CommentHeader header = DownloadServiceManager.instance.getQueueHandlers();
                        if (AppUtils.debugEnabled) {
                            AppUtils.logDebug(connectedHandler, "The downloader service is connected.");
                        }
                        // The waiting list is copied and cleared under its own lock, so tasks
                        // added afterwards wait for the next connect event.
                        synchronized (connectedHandler.waitingList) {
                            List list = (List) connectedHandler.waitingList.clone();
                            connectedHandler.waitingList.clear();
                            ArrayList arrayList = new ArrayList(((SparseArray) header.handlers).size());
                            for (DownloadTask task : (List<DownloadTask>) list) {
                                int i = task.attachKey;
                                // A task whose attachKey has a queue handler joins the shared
                                // active list; one without starts directly. Example: waiting tasks
                                // with keys 7, 7 and 9 where only 7 has a handler: both key-7
                                // tasks are queued, the key-9 task is started, and arrayList holds
                                // just 7.
                                if (((SparseArray) header.handlers).get(i) != null) {
                                    AppConfig config = new AppConfig(task);
                                    int id = task.getId();
                                    if (AppUtils.debugEnabled) {
                                        AppUtils.logDebug(config, "add the task[%d] to the queue", id);
                                    }
                                    DownloadTaskListHolder.instance.addTask(task);
                                    if (!arrayList.contains(Integer.valueOf(i))) {
                                        arrayList.add(Integer.valueOf(i));
                                    }
                                } else {
                                    task.start();
                                }
                            }
                            // Each distinct key gets a single message 3, however many of its tasks
                            // were queued.
                            for (Object obj2 : arrayList) {
                                ((Handler) ((SparseArray) header.handlers).get(((Integer) obj2).intValue())).sendEmptyMessage(3);
                            }
                        }
                    } else {
                        LostConnectionHandler lostHandler = (LostConnectionHandler) listener;
                        // Only the lost status moves work; any other non-connected status just
                        // warns if active tasks remain.
                        if (lostHandler.status == DownloadServiceConnectChangedEvent.ConnectStatus.lost) {
                            CommentHeader header2 = DownloadServiceManager.instance.getQueueHandlers();
                            if (AppUtils.debugEnabled) {
                                AppUtils.logDebug(lostHandler, "lost the connection to the file download service, and current active task size is %d", Integer.valueOf(DownloadTaskListHolder.instance.items.size()));
                            }
                            DownloadTaskList taskList = DownloadTaskListHolder.instance;
                            // With no active tasks nothing is moved and the service is not
                            // rebound.
                            if (taskList.items.size() > 0) {
                                // Locks are taken waiting list first, then active list; a moved
                                // task is added only if not already waiting, and the active list
                                // is then emptied.
                                synchronized (lostHandler.waitingList) {
                                    ArrayList arrayList2 = lostHandler.waitingList;
                                    synchronized (taskList.items) {
                                        for (Object obj3 : taskList.items) {
                                            if (!arrayList2.contains(obj3)) {
                                                arrayList2.add((DownloadTask) obj3);
                                            }
                                        }
                                        taskList.items.clear();
                                    }
                                    // Every waiting task is reset, including ones that were
                                    // already waiting before this event.
                                    Iterator it = lostHandler.waitingList.iterator();
                                    while (it.hasNext()) {
                                        ((DownloadTask) it.next()).reset();
                                    }
                                    // Message 2 goes to every queue handler, whatever keys the
                                    // moved tasks had.
                                    for (int i2 = 0; i2 < ((SparseArray) header2.handlers).size(); i2++) {
                                        ((Handler) ((SparseArray) header2.handlers).get(((SparseArray) header2.handlers).keyAt(i2))).sendEmptyMessage(2);
                                    }
                                }
                                // Rebinding happens after the locks are released; an
                                // IllegalStateException is only logged, leaving the tasks in the
                                // waiting list for a later connect event.
                                try {
                                    DownloadServiceManager.instance.bindService();
                                } catch (IllegalStateException e) {
                                    AppUtils.logWarn(lostHandler, "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                                }
                            }
                        } else if (DownloadTaskListHolder.instance.items.size() > 0) {
                            AppUtils.logWarn(lostHandler, "file download service has be unbound but the size of active tasks are not empty %d ", Integer.valueOf(DownloadTaskListHolder.instance.items.size()));
                        }
                    }
                }
                return;
            case 1:
                // The request is handled first and its id removed from pendingIds only afterwards,
                // so the id stays pending throughout handling; if handle throws, the id is not
                // removed.
                RequestHandler manager2 = (RequestHandler) ((Dispatcher) this.target).owner.handler;
                DispatchRequest request = (DispatchRequest) this.arg;
                manager2.handle(request);
                ((Dispatcher) this.target).pendingIds.remove(Integer.valueOf(request.id));
                return;
            case 2:
                retryPathCheck();
                return;
            case 3:
                // Hands the collected items to the callback held by the runnable that posted this one.
                ((ListCallback) ((DownloadRunnable) this.target).arg).onResult((ArrayList) this.arg);
                return;
            default:
                DownloadHelper downloadHelper = (DownloadHelper) this.target;
                // Each status value is loaded with its own query; items of statuses "1" and "3"
                // are then marked Stop before being added.
                ArrayList arrayList3 = queryByStatus(downloadHelper.dao, "1");
                ArrayList arrayList4 = queryByStatus(downloadHelper.dao, "4");
                ArrayList arrayList5 = queryByStatus(downloadHelper.dao, "5");
                ArrayList arrayList6 = queryByStatus(downloadHelper.dao, "3");
                ArrayList arrayList7 = queryByStatus(downloadHelper.dao, "2");
                // The combined list follows status order 1, 4, 5, 3, 2; status-2 items appear only
                // here and join neither queue.
                ArrayList arrayList8 = new ArrayList();
                for (Object downloadItem : arrayList3) {
                    ((DownloadItem) downloadItem).status = AliyunDownloadMediaInfo$Status.Stop;
                }
                arrayList8.addAll(arrayList3);
                arrayList8.addAll(arrayList4);
                arrayList8.addAll(arrayList5);
                for (Object downloadItem2 : arrayList6) {
                    ((DownloadItem) downloadItem2).status = AliyunDownloadMediaInfo$Status.Stop;
                }
                arrayList8.addAll(arrayList6);
                arrayList8.addAll(arrayList7);
                // pendingQueue receives statuses 3, 4 and then 1, in that order, and secondQueue
                // receives status 5; a null queue is skipped, but the callback still runs.
                ConcurrentLinkedQueue concurrentLinkedQueue = downloadHelper.pendingQueue;
                if (concurrentLinkedQueue != null) {
                    concurrentLinkedQueue.addAll(arrayList6);
                    downloadHelper.pendingQueue.addAll(arrayList4);
                    downloadHelper.pendingQueue.addAll(arrayList3);
                }
                ConcurrentLinkedQueue concurrentLinkedQueue2 = downloadHelper.secondQueue;
                if (concurrentLinkedQueue2 != null) {
                    concurrentLinkedQueue2.addAll(arrayList5);
                }
                // Posting with this as target lets the kind-3 job read the callback from this
                // runnable's arg on the UI thread.
                ThreadUtils.runOnUiThread(new DownloadRunnable(3, this, arrayList8));
                return;
        }
    }

    /**
     * Builds a kind-2 job: arg is the first path to try and target is the Context passed to every
     * prepare call; an empty or null path skips straight to the stored entries.
     */
    public DownloadRunnable(String arg, Context target) {
        kind = 2;
        this.arg = arg;
        this.target = target;
    }
}
