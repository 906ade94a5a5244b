/*
 * Handles taps on episode rows of three kinds, with actionType choosing the behaviour. Type 0
 * works on an EpisodeAdapter. In download-status mode it calls downloadEpisode according to the
 * status from EpisodeAdapter.getDownloadStatus and updates the row's icon. Otherwise it queries
 * DownloadManager by vid with a TypedHandler. Type 1 and any other type cast target to
 * EpisodeItemProvider or AlbumEpisodeItemBinder and query by vid with their own callback. Every
 * query path runs only when inPlayer is false and a Jzvd player is current, and then calls
 * notifyDataSetChanged on the adapter right after the query.
 */
package album.episode;

import app.album.adapter.AlbumEpisodeItemBinder;
import app.album.adapter.EpisodeDownloadCallback;
import app.album.adapter.EpisodeItemProvider;
import app.album.adapter.EpisodePlayDownloadCallback;
import app.adapter.BaseItemProvider;
import app.download.DownloadManager;
import listener.AdapterHolder;
import app.media.bridge.TypedHandler;
import app.player.EpisodeListFragment;
import app.player.EpisodePlayListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

public final class EpisodeClickListener implements View.OnClickListener {
    /**
     * 0 selects the EpisodeAdapter branch, 1 the EpisodeItemProvider branch and any other value
     * the AlbumEpisodeItemBinder branch. target must have the matching type, or the cast in
     * onClick throws.
     */
    public final int actionType;
    public final Object target;
    public final boolean inPlayer;
    /**
     * Cast in onClick to BaseViewHolder or DownloadViewHolder depending on the branch.
     */
    public final RecyclerView.ViewHolder holder;
    public final AlbumEpisodeCardViewModel model;

    /**
     * For item providers: type decides how onClick casts provider, and z becomes inPlayer.
     */
    public EpisodeClickListener(Object provider, boolean z, BaseViewHolder baseViewHolder, AlbumEpisodeCardViewModel albumEpisodeCardViewModel, int type) {
        this.actionType = type;
        this.target = provider;
        this.inPlayer = z;
        this.holder = baseViewHolder;
        this.model = albumEpisodeCardViewModel;
    }

    /**
     * Fixes actionType to 0, so every click takes the EpisodeAdapter branch.
     */
    public EpisodeClickListener(EpisodeAdapter episodeAdapter, AlbumEpisodeCardViewModel albumEpisodeCardViewModel, DownloadViewHolder download_view_holder, boolean z) {
        this.actionType = 0;
        this.target = episodeAdapter;
        this.model = albumEpisodeCardViewModel;
        this.holder = download_view_holder;
        this.inPlayer = z;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        boolean z = this.inPlayer;
        AlbumEpisodeCardViewModel albumEpisodeCardViewModel = this.model;
        Object obj = this.target;
        switch (i) {
            default:
                AlbumEpisodeItemBinder provider = (AlbumEpisodeItemBinder) obj;
                provider.getClass();
                if (!z && Jzvd.CURRENT_JZVD != null) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                    RecyclerView.Adapter adapter = provider.getAdapter();
                    DownloadManager downloadManager = DownloadManager.getInstance(provider.getContext());
                    String str = albumEpisodeCardViewModel.vid;

                    EpisodeDownloadCallback episodeDownloadCallback = new EpisodeDownloadCallback(albumEpisodeCardViewModel, adapter);
                    downloadManager.getClass();
                    DownloadManager.queryByVid(str, episodeDownloadCallback);
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 0:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) obj;
                if (episodeAdapter.showDownloadStatus) {
                    AliyunDownloadMediaInfo$Status downloadStatus = EpisodeAdapter.getDownloadStatus(albumEpisodeCardViewModel);
                    AliyunDownloadMediaInfo$Status status2 = AliyunDownloadMediaInfo$Status.Wait;
                    DownloadViewHolder download_view_holder = (DownloadViewHolder) holder;
                    // Wait or Error calls downloadEpisode with false and hides the icon. Idle
                    // calls it with true and shows the loading icon at once, before any status
                    // event. Any other status, such as Start or Complete, leaves the tap with no
                    // effect.
                    if (downloadStatus == status2 || downloadStatus == AliyunDownloadMediaInfo$Status.Error) {
                        episodeAdapter.downloadEpisode(albumEpisodeCardViewModel, false);
                        download_view_holder.statusIcon.setVisibility(View.INVISIBLE);
                        return;
                    } else if (downloadStatus == AliyunDownloadMediaInfo$Status.Idle) {
                        episodeAdapter.downloadEpisode(albumEpisodeCardViewModel, true);
                        download_view_holder.statusIcon.setImageResource(R.drawable.icon_download_state_loading);
                        download_view_holder.statusIcon.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        return;
                    }
                } else if (!z && Jzvd.CURRENT_JZVD != null) {
                    DownloadManager downloadManager2 = DownloadManager.getInstance(episodeAdapter.context);
                    String str2 = albumEpisodeCardViewModel.vid;

                    // The handler is built with 4, this adapter and the episode, and is passed to
                    // queryByVid.
                    TypedHandler typedHandler = new TypedHandler(4, episodeAdapter, albumEpisodeCardViewModel);
                    downloadManager2.getClass();
                    DownloadManager.queryByVid(str2, typedHandler);
                    // When a reward callback is present, its owner is cast to EpisodeListFragment,
                    // and that cast throws for any other owner type.
                    AdapterHolder adapterHolder = episodeAdapter.rewardCallback;
                    if (adapterHolder != null) {
                        EpisodePlayListener listener = ((EpisodeListFragment) adapterHolder.owner).listener;
                    }
                    // The list redraws right after the query is issued, not in response to its
                    // result.
                    episodeAdapter.notifyDataSetChanged();
                    return;
                } else {
                    return;
                }
            case 1:
                BaseItemProvider provider2 = (EpisodeItemProvider) obj;
                provider2.getClass();
                if (!z && Jzvd.CURRENT_JZVD != null) {
                    BaseViewHolder baseViewHolder2 = (BaseViewHolder) holder;
                    RecyclerView.Adapter adapter2 = provider2.getAdapter();
                    DownloadManager downloadManager3 = DownloadManager.getInstance(provider2.getContext());
                    String str3 = albumEpisodeCardViewModel.vid;

                    // This branch passes an EpisodePlayDownloadCallback, where the default branch
                    // uses an EpisodeDownloadCallback; each gets the episode and the provider's
                    // adapter.
                    EpisodePlayDownloadCallback episodePlayDownloadCallback = new EpisodePlayDownloadCallback(albumEpisodeCardViewModel, adapter2);
                    downloadManager3.getClass();
                    DownloadManager.queryByVid(str3, episodePlayDownloadCallback);
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
