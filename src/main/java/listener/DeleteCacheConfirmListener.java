package listener;

import album.episode.AlbumCardHolder;
import album.episode.AlbumEpisodeAdapter;
import download.DownloadGlobal;
import download.DownloadHelper;
import download.DownloadItem;
import popup.ConfirmListener;

/**
 * The confirm button of the "delete this episode's cache?" prompt of an album's episode list:
 * stops and deletes the cached download, and the episode's row shows it as not downloaded again.
 */
public final class DeleteCacheConfirmListener implements ConfirmListener {
    public final AlbumEpisodeAdapter adapter;
    public final DownloadItem item;
    public final AlbumCardHolder holder;

    public DeleteCacheConfirmListener(AlbumEpisodeAdapter adapter, DownloadItem item, AlbumCardHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        DownloadHelper.get(adapter.context).delete(item);
        // The row's badge reads the episode's state from this list, so the item leaves it too.
        DownloadGlobal.items.remove(item);
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
