/*
 * Starts one episode from its download record. A completed item switches the current player to the
 * local file, sets the episode's vid, fallback urls and cover, and shows a toast. A null or
 * incomplete item falls back to changeEpisodeToPlay, with a PlayRefreshListener that refreshes the
 * adapter once the change is done.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;

import app.download.DownloadInfoListener;
import download.DownloadItem;
import util.AppUtils;

public final class EpisodePlayDownloadCallback implements DownloadInfoListener {
    public final AlbumEpisodeCardViewModel episode;
    public final RecyclerView.Adapter adapter;

    public EpisodePlayDownloadCallback(AlbumEpisodeCardViewModel episode, RecyclerView.Adapter adapter) {
        this.episode = episode;
        // The adapter may be null; PlayRefreshListener checks for null before it refreshes.
        this.adapter = adapter;
    }

    @Override
    public final void onDownloadinfo(DownloadItem downloadItem) {
        AlbumEpisodeCardViewModel outer = this.episode;
        // Play the local copy when the episode has already been downloaded
        if (downloadItem != null && downloadItem.status == AliyunDownloadMediaInfo$Status.Complete) {
            String dataSourceUrl = downloadItem.localPath;
            JzvdCustom jzvd = ((JzvdCustom) Jzvd.CURRENT_JZVD);
            JZDataSource dataSource = new JZDataSource(dataSourceUrl, outer.title);

            jzvd.setAlbum_vid(outer.vid);
            String albumUrl = outer.getPlayUrlBySource(outer.source);
            String aliyunUrl = outer.getPlayUrlBySource("alivc");
            // The alivc url goes first, the url for the episode's own source second and the cover
            // url third.
            jzvd.setVideoIdAndSrcBak(aliyunUrl, albumUrl, outer.getCoverUrl());
            jzvd.changeUrl(dataSource, 0L);

            AppUtils.showToastWithAppContext("正在播放已缓存的视频");
        } else {
            outer.changeEpisodeToPlay(new PlayRefreshListener(this));
        }
    }
}
