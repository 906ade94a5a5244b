/*
 * Receives the downloader's callbacks for a helper's items and relays each one to the helper's
 * screen listeners on the main thread. Start, stop, error, completion and wait first save the item
 * through the helper on the calling thread, so the store is updated before any listener runs;
 * prepare, delete and progress are only relayed. Errors go to a DialogUpdater instead of a
 * listener loop.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;

import java.util.ArrayList;

import beta.dialog.DialogUpdater;
import downloader.DownloadListener;

/**
 * Takes the downloader's callbacks for a helper's items, keeps the saved list in step and passes
 * each step on to the helper's screen listeners on the main thread.
 */
public class CallbackHolder implements DownloadListener {
    public final DownloadHelper manager;
    /**
     * Bound to the main looper, so listener calls run on the main thread whichever thread the
     * downloader calls from.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public CallbackHolder(DownloadHelper manager) {
        this.manager = manager;
    }

    /** The listeners as they are now, so one that leaves during the call does not upset the loop. */
    private ArrayList<download.DownloadListener> listeners() {
        // The copy is made when the posted task runs, not when the callback arrives, so a listener
        // removed in between is not called.
        return new ArrayList<>(manager.listeners);
    }

    @Override
    public void onPrepared(DownloadItem item) {
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onUpdate(item);
            }
        });
    }

    @Override
    public void onStart(DownloadItem item) {
        manager.save(item);
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onChanged(item);
            }
        });
    }

    @Override
    public void onStop(DownloadItem item) {
        // Marked stopped before the save so the saved record reads as stopped.
        item.status = com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status.Stop;
        manager.save(item);
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onPaused(item);
            }
        });
    }

    @Override
    public void onError(DownloadItem item, ErrorCode code, String message, String requestId) {
        manager.save(item);
        main.post(new DialogUpdater(this, item, code, message, requestId));
    }

    @Override
    public void onCompletion(DownloadItem item) {
        manager.save(item);
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onComplete(item);
            }
        });
    }

    @Override
    public void onDelete(DownloadItem item) {
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onItemDeleted(item);
            }
        });
    }

    @Override
    public void onWait(DownloadItem item) {
        manager.save(item);
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onWaiting(item);
            }
        });
    }

    @Override
    public void onProgress(DownloadItem item, int percent) {
        // Progress is never saved; only the percent is passed on.
        main.post(() -> {
            for (download.DownloadListener listener : listeners()) {
                listener.onProgress(item, percent);
            }
        });
    }
}
