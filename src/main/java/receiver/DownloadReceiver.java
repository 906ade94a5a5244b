package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.bugly.proguard.ApkDownloadTask;

import java.util.concurrent.ConcurrentHashMap;

import app.tasks.TaskRunnable;

/**
 * Receives the upgrade download's broadcasts: network changes, which are passed on to the running
 * downloads in tasks, and taps on the download notification. TaskRunnable (kind 18) handles both.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    public static final String networkAction = ConnectivityManager.CONNECTIVITY_ACTION;
    /** The network kind last seen (see DisplayUtils.getNetworkType). */
    public static volatile int networkState;
    /** The running downloads by their key, told of network changes. */
    public static final ConcurrentHashMap<Object, NetworkListener> tasks = new ConcurrentHashMap<>();

    public final int kind;

    public DownloadReceiver(int kind) {
        this.kind = kind;
    }

    /** Sets task back to its start: its partial or broken file is dropped, so the next start fetches it whole. */
    public static void restartTask(ApkDownloadTask task) {
        tasks.remove(task.key, task);
        if (task.j != null) {
            task.j.delete();
        }
        task.savedLength = 0L;
        task.totalLength = 0L;
        task.state = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        new TaskRunnable(18, context, intent).run();
    }
}
