/*
 * Keeps one raw list whose element type depends on the caller. begin sets a task's attach key,
 * checks that its messenger has a holder and passes the task to addTask. removeTask takes the task
 * out again, sends the final snapshot to the messenger according to its status, and releases the
 * central dispatcher when the list becomes empty. The task methods lock on the list object, while
 * findMatchingTypes is synchronized on this instance.
 */
package app.album.adapter;

import java.util.ArrayList;
import java.util.Locale;

import app.dispatch.MultiTypeDispatcher;
import downloadutil.LogConfig;
import filedownload.DownloadCenter;
import filedownload.DownloadTask;
import filedownload.TaskHandle;
import filedownload.TaskMessenger;
import filedownload.TaskService;
import filedownload.TaskTag;
import logging.LogUtils;
import snapshot.BlockCompleteSnapshot;
import snapshot.MessageSnapshot;
import tabs.TabConfigurator;
import com.google.android.material.tabs.TabLayout;
import typeconv.ConverterEntry;

// Shared list holder: used for tab titles, running download tasks or type converter entries, depending on the caller.
public final class DownloadTaskList implements TabConfigurator {
    /**
     * Elements are stored raw and each method casts them to the type it expects, so a task method
     * called on a list of titles throws ClassCastException.
     */
    public final ArrayList items;

    public DownloadTaskList(ArrayList tabs) {
        // Keeps the caller's list object itself, so later changes to it show up in the tabs.
        this.items = tabs;
    }

    @Override
    public void configureTab(TabLayout.Tab tab, int position) {
        ArrayList mTabs = this.items;
        // Leaves the tab without text when CommonHelpers.h returns true for the list or the
        // position is past the end, for example three titles and position 3.
        if (com.bumptech.glide.CommonHelpers.h(mTabs) || position >= mTabs.size()) {
            return;
        }
        tab.setText((String) mTabs.get(position));
    }

    public DownloadTaskList(int kind) {
        // Every kind, whether 2, 3 or any other value, gives a new empty list; the argument
        // changes nothing else.
        switch (kind) {
            case 2:
                this.items = new ArrayList();
                return;
            case 3:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    public void begin(DownloadTask task) {
        // Zero marks an unset key. It is filled once from the tag's hashCode, or from the task's
        // own hashCode when there is no tag.
        if (task.attachKey == 0) {
            TaskTag taskTag = task.tag;
            task.attachKey = taskTag != null ? taskTag.hashCode() : task.hashCode();
        }

        TaskMessenger messenger = task.launcher.messenger;
        if (LogUtils.debugEnabled) {
            LogUtils.logDebug(messenger, "notify begin %s", messenger.holder);
        }

        // Without a holder, the task is logged with the pending count and never added to the list.
        if (messenger.holder == null) {
            LogUtils.logWarn(messenger, "can't begin the task, the holder fo the messenger is nil, %d", messenger.pending.size());
            return;
        }

        TaskHandle block = messenger.handle;
        if (LogUtils.debugEnabled) {
            LogUtils.logVerbose(block, "filedownloader:lifecycle:start %s by %d ", block.toString(), block.status);
        } else {
            // Both branches dereference the handle, so a null handle throws whether or not debug
            // logging is on.
            block.getClass();
        }

        addTask(task);
    }

    public void addTask(DownloadTask task) {
        // The flag gives a quick exit outside the lock. Under the lock, the contains check still
        // rejects a task already present, and the flag is set just before the add.
        if (task.markedAdded) {
            return;
        }
        synchronized (this.items) {
            if (this.items.contains(task)) {
                LogUtils.logWarn(this, "already has %s", task);
                return;
            }
            task.markedAdded = true;
            this.items.add(task);

            if (LogUtils.debugEnabled) {
                LogUtils.logVerbose(this, "add list in all %s %d %d", task, task.handle.status, this.items.size());
            }
        }
    }

    /**
     * Scans the list under the lock and returns the first task with the id, or null if none
     * matches.
     */
    public DownloadTask findTask(int id) {
        synchronized (this.items) {
            for (Object obj : this.items) {
                DownloadTask task = (DownloadTask) obj;
                if (task.getId() == id) {
                    return task;
                }
            }
        }
        return null;
    }

    public ArrayList collectTasks(int id) {
        ArrayList result = new ArrayList();

        synchronized (this.items) {
            for (Object obj : this.items) {
                DownloadTask task = (DownloadTask) obj;
                if (task.getId() != id) {
                    continue;
                }
                // Keeps only positive statuses other than 10: of tasks with statuses -1, 0, 3 and
                // 10 and the same id, only the status 3 task is returned.
                if (task.handle.status >= 0 && task.handle.status != (byte) 0 && task.handle.status != (byte) 10) {
                    result.add(task);
                }
            }
        }
        return result;
    }

    public synchronized ArrayList findMatchingTypes(Class sourceType, Class targetSuperType) {
        ArrayList result = new ArrayList();

        // A direct subtype returns early: source Integer with target Number gives just [Number]
        // without looking at the entries.
        if (targetSuperType.isAssignableFrom(sourceType)) {
            result.add(targetSuperType);
            return result;
        }

        for (Object obj : this.items) {
            ConverterEntry typeRegistry = (ConverterEntry) obj;
            // Otherwise it collects each distinct entry target that fits. For example, an entry
            // from CharSequence to Integer, with source String and target Number, adds Integer
            // once.
            if ((typeRegistry.sourceType.isAssignableFrom(sourceType) && targetSuperType.isAssignableFrom(typeRegistry.targetType)) && !result.contains(typeRegistry.targetType)) {
                result.add(typeRegistry.targetType);
            }
        }
        return result;
    }

    public boolean isAbsent(DownloadTask task) {
        return this.items.isEmpty() || !this.items.contains(task);
    }

    public void removeTask(DownloadTask task, MessageSnapshot result) {
        boolean wasRemoved;
        // Read once before the removal, so the log and the switch see the same value.
        byte resultCode = result.getStatus();

        synchronized (this.items) {
            wasRemoved = this.items.remove(task);
            // Only the removal that empties the list looks at the dispatcher, and its payload's
            // canRelease decides whether release is called.
            if (wasRemoved && this.items.size() == 0) {
                MultiTypeDispatcher dispatcher = DownloadCenter.dispatcher;
                TaskService serialQueue = (TaskService) dispatcher.payload;
                if (serialQueue.canRelease()) {
                    dispatcher.release();
                }
            }
        }

        if (LogUtils.debugEnabled && this.items.size() == 0) {
            LogUtils.logVerbose(this, "remove %s left %d %d", task, resultCode, this.items.size());
        }

        // A task that was not in the list is logged at level 6 and gets no notification.
        if (!wasRemoved) {
            LogUtils.log(6, this, null, "remove error, not exist: %s %d", task, resultCode);
            return;
        }

        TaskMessenger messenger = task.launcher.messenger;
        // -4 and -2 finish the handle's run before delivering the snapshot, -3 delivers a
        // BlockCompleteSnapshot wrapper and -1 goes to notifyError; any other status delivers
        // nothing.
        switch (resultCode) {
            case -4:
                if (LogUtils.debugEnabled) {
                    LogUtils.logDebug(messenger, "notify warn %s", messenger.holder);
                }
                messenger.handle.finishRun();
                messenger.deliver(result);
                break;
            case -3:
                // Reads the status again; if it is no longer -3, an IllegalStateException carrying
                // the snapshot id and status is thrown.
                if (result.getStatus() == -3) {
                    BlockCompleteSnapshot completedSnapshot = new BlockCompleteSnapshot(result);

                    if (LogUtils.debugEnabled) {
                        LogUtils.logDebug(messenger, "notify block completed %s %s", messenger.holder, Thread.currentThread().getName());
                    }

                    messenger.handle.getClass();
                    messenger.deliver(completedSnapshot);
                } else {
                    byte status = result.getStatus();
                    int level = LogConfig.level;
                    Locale locale = Locale.ENGLISH;
                    String message = "take block completed snapshot, must has already be completed. " + result.id + " " + (int) status;
                    throw new IllegalStateException(message);
                }
                break;
            case -2:
                if (LogUtils.debugEnabled) {
                    LogUtils.logDebug(messenger, "notify paused %s", messenger.holder);
                }
                messenger.handle.finishRun();
                messenger.deliver(result);
                break;
            case -1:
                messenger.notifyError(result);
                break;
        }
    }
}
