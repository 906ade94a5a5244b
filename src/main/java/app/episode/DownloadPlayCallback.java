/*
 * Reacts to the lookup result for one episode card. A finished download (status Complete) plays
 * its local file in the current player. A missing or unfinished one posts a FeaturedViewModel on
 * the bus. The toast confirms cached playback.
 */
package app.episode;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import app.download.DownloadInfoListener;
import download.DownloadItem;
import featured.FeaturedViewModel;
import util.AppUtils;

/**
 * Plays an episode from its finished download, or posts a new FeaturedViewModel through U9.AppEventBus
 * when there is none.
 */
public final class DownloadPlayCallback implements DownloadInfoListener {
    public final AlbumEpisodeCardViewModel episodeModel;

    /**
     * Only the episode model is kept; the string and adapter are not stored.
     */
    public DownloadPlayCallback(AlbumEpisodeCardViewModel albumEpisodeCardViewModel, String str, RecyclerView.Adapter adapter) {
        this.episodeModel = albumEpisodeCardViewModel;
    }

    @Override
    public final void onDownloadinfo(DownloadItem downloadItem) {
        AlbumEpisodeCardViewModel albumEpisodeCardViewModel = this.episodeModel;
        // A null item and every status other than Complete take the bus path.
        if (downloadItem == null || downloadItem.status != AliyunDownloadMediaInfo$Status.Complete) {
            U9.AppEventBus bus = U9.AppEventBus.b();
            String vid = albumEpisodeCardViewModel.vid;
            // The event is a new FeaturedViewModel built without the vid read just above.
            bus.f(new FeaturedViewModel());
            return;
        }
        String str = downloadItem.savePath;
        // Assumes a current player exists and is a JzvdCustom; otherwise this throws.
        JzvdCustom jzvdCustom = (JzvdCustom) Jzvd.CURRENT_JZVD;
        String str2 = albumEpisodeCardViewModel.title;
        // The data source is the local savePath titled with the episode title.
        JZDataSource jZDataSource = new JZDataSource(str, str2);
        jzvdCustom.setAlbum_vid(albumEpisodeCardViewModel.vid);
        String playUrlBySource = albumEpisodeCardViewModel.getPlayUrlBySource(albumEpisodeCardViewModel.source);
        // Backup sources are the "alivc" URL and the URL for the episode's own source, plus the
        // cover.
        jzvdCustom.setVideoIdAndSrcBak(albumEpisodeCardViewModel.getPlayUrlBySource("alivc"), playUrlBySource, albumEpisodeCardViewModel.getCoverUrl());
        // Position 0 starts the cached file from the beginning.
        jzvdCustom.changeUrl(jZDataSource, 0L);
        AppUtils.showToastWithAppContext("正在播放已缓存的视频");
    }
}
