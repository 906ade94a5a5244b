/*
 * Listens to per-item download events and acts on only two of them. An error is logged and then
 * reported through DownloadManager.reportError with the item's sourceId. A delete removes the item
 * from the shared DownloadGlobal.items list. All other callbacks do nothing. The manager that
 * reportError is called on is held weakly, while the manager passed into it is held strongly.
 */
package app.download;

import android.content.Context;
import android.util.Log;

import com.aliyun.player.bean.ErrorCode;

import java.lang.ref.WeakReference;

import download.DownloadItem;
import downloader.DownloadListener;
import download.DownloadGlobal;

public final class DownloadStatusListener implements DownloadListener {
    public final DownloadManager owner;
    public final WeakReference ownerRef;

    /**
     * The first manager becomes the strong owner, and the third is kept only through ownerRef; the
     * context is wrapped in a WeakReference that nothing keeps.
     */
    public DownloadStatusListener(DownloadManager downloadManager, Context context, DownloadManager downloadManager2) {
        this.owner = downloadManager;
        new WeakReference(context);
        this.ownerRef = new WeakReference(downloadManager2);
    }

    @Override
    public final void onPrepared(DownloadItem downloadItem) {
    }

    @Override
    public final void onStart(DownloadItem downloadItem) {
    }

    @Override
    public final void onStop(DownloadItem downloadItem) {
    }

    @Override
    public final void onError(DownloadItem downloadItem, ErrorCode errorCode, String str, String str2) {
        Log.e("f", errorCode + "==onError==" + str);
        DownloadManager downloadManager = (DownloadManager) this.ownerRef.get();
        DownloadManager downloadManager2 = this.owner;
        // Calling getClass on a null result throws NullPointerException, so an error arriving
        // after the referenced manager was collected fails here rather than reaching reportError.
        downloadManager.getClass();
        // The item title, a "-" separator and the error text go to AppHelpers.k to form the
        // message.
        DownloadManager.reportError(downloadManager2, androidx.fragment.app.AppHelpers.k(downloadItem.title, "-", str, new StringBuilder()), downloadItem.sourceId);
    }

    @Override
    public final void onCompletion(DownloadItem downloadItem) {
    }

    @Override
    public final void onDelete(DownloadItem downloadItem) {
        // The null check avoids passing null to remove; removal matches by equals, so an item not
        // in the list leaves it unchanged.
        if (downloadItem != null && DownloadGlobal.items.size() > 0) {
            DownloadGlobal.items.remove(downloadItem);
        }
    }

    @Override
    public final void onWait(DownloadItem downloadItem) {
    }

    @Override
    public final void onProgress(DownloadItem downloadItem, int i) {
    }
}
