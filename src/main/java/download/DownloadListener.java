package download;

import com.aliyun.player.bean.ErrorCode;

/**
 * Told about each change of a download. The screens write the steps under two sets of names
 * (onItemX and onX); each onX call reaches the screen's onItemX when it only wrote that one, and
 * onItemDeleted reaches onDelete, so every screen hears every step whichever names it uses.
 */
public interface DownloadListener {

    default void onItemUpdated(DownloadItem item) {
    }

    default void onItemProgress(DownloadItem item, int progress) {
    }

    default void onItemStarted(DownloadItem item) {
    }

    default void onItemPaused(DownloadItem item) {
    }

    default void onItemWaiting(DownloadItem item) {
    }

    default void onItemError(DownloadItem item, ErrorCode code, String message, String requestId) {
    }

    default void onItemFinished(DownloadItem item) {
    }

    /** A screen that wrote only onDelete handles it there. */
    default void onItemDeleted(DownloadItem item) {
        onDelete(item);
    }

    default void onUpdate(DownloadItem item) {
        onItemUpdated(item);
    }

    default void onProgress(DownloadItem item, int progress) {
        onItemProgress(item, progress);
    }

    default void onChanged(DownloadItem item) {
        onItemStarted(item);
    }

    default void onPaused(DownloadItem item) {
        onItemPaused(item);
    }

    default void onWaiting(DownloadItem item) {
        onItemWaiting(item);
    }

    default void onError(DownloadItem item, ErrorCode code, String message, String requestId) {
        onItemError(item, code, message, requestId);
    }

    default void onComplete(DownloadItem item) {
        onItemFinished(item);
    }

    /** Screens override onDelete or onItemDeleted; one of the two must be written. */
    default void onDelete(DownloadItem item) {
    }
}
