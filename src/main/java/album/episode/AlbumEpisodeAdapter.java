/*
 * Binds a RecyclerView of album episode cards and starts, resumes or gates downloads for them.
 * Each bound row shows a cover, its 1-based position, the episode title and a download-state badge
 * found by vid in DownloadGlobal.items. A cache request goes through playOrCache. Official sources
 * are handed off there, and an existing download is resumed by vid. A new download goes to
 * startDownload, either at once or behind a reward-ad confirm popup. The adapter registers itself
 * on the EventBus while any row is attached. Each DownloadStatusEvent for a listed vid then
 * redraws the list and may log an analytics event.
 */
package album.episode;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jetty.util.TextFileUtil;
import app.media.handler.EventBus;
import app.media.handler.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media.AppConfig;
import app.util5.AppUtils;
import app.download.DownloadManager;
import app.util7.Helpers;
import app.util7.CommonUtils;
import app.audio.StringUtils;
import app.home.card.CardClickListener;
import download.DownloadGlobal;
import downloads.DownloadStatusEvent;
import download.DownloadItem;
import app.log.Logger;
import app.popup.PopupOptions;
import comment.CommentHeader;

public final class AlbumEpisodeAdapter extends RecyclerView.Adapter<AlbumCardHolder> {

    /**
     * Used for DownloadManager lookups, the confirm popup and analytics events, so it must be set
     * before any row is tapped.
     */
    public Context context;
    /**
     * Must be set before the first onCreateViewHolder, which inflates every row with it.
     */
    public LayoutInflater inflater;
    /**
     * Each entry is cast to AlbumEpisodeCardViewModel when bound or matched, so the list must hold
     * only that type. getItemCount and onBindViewHolder treat null as an empty list.
     */
    public List<BaseCustomViewModel> episodes;

    /**
     * Counts rows currently attached to the window. It is raised on attach and lowered on detach,
     * and it decides when the adapter leaves the EventBus.
     */
    private int attachedRows = 0;

    /**
     * playOrCache sets this to true only when the ad gate does not apply. While it is false, a new
     * download on the gated path shows the confirm popup instead of starting.
     */
    public boolean adUnlocked = false;

    /**
     * Finds the episode's status in DownloadGlobal.items by vid, and the first match wins.
     * Returns Idle when the vid is empty, when the guard below fails, or when no entry matches.
     */
    public static AliyunDownloadMediaInfo$Status getDownloadStatus(AlbumEpisodeCardViewModel model) {
        AliyunDownloadMediaInfo$Status downloadStatus = AliyunDownloadMediaInfo$Status.Idle;
        boolean found = false;
        if (!com.bumptech.glide.CommonHelpers.h(DownloadGlobal.items) && !TextUtils.isEmpty(model.vid)) {
            Iterator it = DownloadGlobal.items.iterator();
            while (it.hasNext()) {
                DownloadItem downloadItem = (DownloadItem) it.next();
                if (model.vid.equals(downloadItem.vid)) {
                    downloadStatus = downloadItem.status;
                    found = true;
                    break;
                }
            }

            // Logged after the scan whether or not a match was found, so an Idle here can also
            // mean no match.
            Logger.log("DownloadManager", "\u68c0\u67e5DownloadStatus:" + downloadStatus);

            if (!found) {
                Logger.log("DownloadManager", "Global.mDownloadMediaLists\u672a\u67e5\u8be2\u5230\u6b64\u6761\u6570\u636e");
            }
        }

        return downloadStatus;
    }

    /**
     * Routes a cache tap. An empty playurl does nothing. An official source is handed to TextFileUtil.z and
     * nothing else. If newDownload is false, the existing download is resumed by vid. Otherwise a
     * new download starts, possibly behind the reward-ad gate.
     */
    public final void playOrCache(AlbumEpisodeCardViewModel episodeCardViewModel, boolean newDownload) {
        String url = episodeCardViewModel.playurl;
        if (!TextUtils.isEmpty(url)) {
            // The official-source check comes before newDownload, so an official episode is
            // neither resumed nor started by this method.
            if (episodeCardViewModel.isOfficialSource(episodeCardViewModel.playurl, episodeCardViewModel.source)) {
                TextFileUtil.z(episodeCardViewModel.playurl);
                return;
            } else if (newDownload) {
                CommonConfigInfoBean.ModuleAdPositonBean moduleadPositonBean = (CommonConfigInfoBean.ModuleAdPositonBean) AppConfig.getModuleAdsConfig(BaseApplication.getInstance());
                // The gate applies when the ad config is missing, has no reward_ad, or
                // CommonHelpers.i of its size is positive, and in each case the global ad switch
                // must also be on. Otherwise adUnlocked is set to true and the download starts at
                // once.
                if ((moduleadPositonBean == null || moduleadPositonBean.reward_ad == null || com.bumptech.glide.CommonHelpers.i(moduleadPositonBean.reward_ad.size) > 0) && CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
                    long currentTime = System.currentTimeMillis();
                    // The stored time is kept as a string and defaults to "1", so a first run
                    // gives a very large elapsed time. A stored value that is not a number makes
                    // Long.parseLong throw.
                    long lastTimeMillis = Long.parseLong((String) AppUtils.getPreference(AppConfig.getInstance().context, "last_fullvideo_refresh_time", "last_rewardad_refresh_time", "1"));
                    // Example: a stored 1,000,000 and a current 1,900,001 differ by 900,001 ms,
                    // just over 15 minutes, so this branch is taken. At exactly 900,000 ms it is
                    // taken only if adUnlocked is false.
                    if (currentTime - lastTimeMillis > 900000 || !this.adUnlocked) {
                        long nowTimeMillis = System.currentTimeMillis();
                        // With adUnlocked true, both inner branches end in startDownload, so the
                        // elapsed-time check then only decides whether the stored time is
                        // refreshed here.
                        AppUtils.putPreference(AppConfig.getInstance().context, "last_fullvideo_refresh_time", "last_rewardad_refresh_time", nowTimeMillis + "");
                        if (!this.adUnlocked) {
                            // Back press closes the popup, but a touch outside it does not.
                            PopupOptions options = new PopupOptions();
                            Boolean enabled = Boolean.TRUE;
                            options.dismissOnBackPressed = enabled;
                            Boolean disabled = Boolean.FALSE;
                            options.dismissOnTouchOutside = disabled;
                            options.anchorView = null;
                            options.callback = null;
                            options.autoDismiss = enabled;
                            options.blurBackground = false;
                            options.requestFocus = false;
                            // This branch never calls startDownload itself. The popup gets, as its
                            // u field, a CommentHeader built from this adapter, the episode and
                            // the url read above.
                            CommentHeader confirmListener = new CommentHeader(this, episodeCardViewModel, url);
                            ConfirmPopupView comFirmPopupView = new ConfirmPopupView(this.context);
                            // n() runs before the text and listener fields are set, and m() runs
                            // only after the options are attached as a.
                            comFirmPopupView.n();
                            comFirmPopupView.z = "";
                            comFirmPopupView.A = "\u7f13\u5b58\u672c\u89c6\u9891\u9700\u8981\u89c2\u770b\u5e7f\u544a\u8fbe\u6210\u5956\u52b1";
                            comFirmPopupView.B = null;
                            comFirmPopupView.C = null;
                            comFirmPopupView.t = null;
                            comFirmPopupView.u = confirmListener;
                            comFirmPopupView.a = options;
                            comFirmPopupView.m();
                        } else {
                            startDownload(episodeCardViewModel, url);
                        }
                    } else {
                        startDownload(episodeCardViewModel, url);
                    }
                } else {
                    this.adUnlocked = true;
                    startDownload(episodeCardViewModel, url);
                }

            } else {
                // Resuming reuses the same url, passes false as the third argument and skips the
                // ad gate.
                DownloadManager.getInstance(context).resumeDownload(episodeCardViewModel.vid, url, false);
            }
        }
    }

    /**
     * Picks the downloader by source. alivc goes to addAlivcDownload with the given url. migu uses
     * the model's own alivc play url through addAlivcDownload when the model has an alivc source,
     * and addDownload with the given url otherwise. Any other source uses addDownload with the
     * cover, title, an empty string and album title. Example: a migu episode whose
     * indexOfCurrentSource("alivc") is -1 takes addDownload.
     */
    public final void startDownload(AlbumEpisodeCardViewModel episodeCardViewModel, String url) {
        if ("alivc".equals(episodeCardViewModel.source) || "migu".equals(episodeCardViewModel.source)) {
            if ("migu".equals(episodeCardViewModel.source)) {
                if (episodeCardViewModel.indexOfCurrentSource("alivc") < 0) {
                    DownloadManager.getInstance(context).addDownload(episodeCardViewModel.vid, url, episodeCardViewModel.getCoverUrl(), episodeCardViewModel.title, "", episodeCardViewModel.album_title);
                    return;
                }
                // On this path the url argument is set aside in favour of the model's alivc url.
                String url2 = episodeCardViewModel.getPlayUrlBySource("alivc");
                DownloadManager downloadManager = DownloadManager.getInstance(context);
                String str = episodeCardViewModel.vid;
                String coverUrl = episodeCardViewModel.getCoverUrl();
                downloadManager.addAlivcDownload(str, url2, episodeCardViewModel.title, episodeCardViewModel.album_title);
                return;
            }
            DownloadManager downloadManager2 = DownloadManager.getInstance(context);
            String str2 = episodeCardViewModel.vid;
            String coverUrl2 = episodeCardViewModel.getCoverUrl();
            downloadManager2.addAlivcDownload(str2, url, episodeCardViewModel.title, episodeCardViewModel.album_title);
            return;
        }
        DownloadManager.getInstance(context).addDownload(episodeCardViewModel.vid, url, episodeCardViewModel.getCoverUrl(), episodeCardViewModel.title, "", episodeCardViewModel.album_title);
    }

    @Override
    public final int getItemCount() {
        if (this.episodes == null) {
            return 0;
        }
        return this.episodes.size();
    }

    @Override
    public final void onBindViewHolder(AlbumCardHolder albumCardHolder, int position) {
        if (this.episodes != null) {
            // A list entry of any other view-model type makes this cast throw ClassCastException.
            AlbumEpisodeCardViewModel albumCardModel = (AlbumEpisodeCardViewModel) this.episodes.get(position);
            Helpers.loadCroppedImage(albumCardHolder.cover, albumCardModel.imgv);
            StringBuilder sb = new StringBuilder();
            // The title is the 1-based position, not a value from the model: position 0 shows "1".
            int i = position + 1;
            sb.append("");
            sb.append(i);
            albumCardHolder.title.setText(sb.toString());
            albumCardHolder.subtitle.setText(albumCardModel.title);
            // Every bind scans DownloadGlobal.items again, so notifyDataSetChanged is enough to
            // refresh each badge. Idle and any unlisted status fall through to the empty icon.
            AliyunDownloadMediaInfo$Status status = getDownloadStatus(albumCardModel);
            if (status == AliyunDownloadMediaInfo$Status.Wait || status == AliyunDownloadMediaInfo$Status.Stop || status == AliyunDownloadMediaInfo$Status.Error) {
                albumCardHolder.badge.setImageResource(R.drawable.icon_download_state_suspend);
            } else if (status == AliyunDownloadMediaInfo$Status.Prepare || status == AliyunDownloadMediaInfo$Status.Start) {
                albumCardHolder.badge.setImageResource(R.drawable.icon_download_state_loading);
            } else if (status == AliyunDownloadMediaInfo$Status.Complete) {
                albumCardHolder.badge.setImageResource(R.drawable.icon_download_state_completed);
            } else {
                albumCardHolder.badge.setImageResource(R.drawable.icon_download_state_empty);
            }
            // The listener is set only while a Jzvd player is current. Otherwise a recycled holder
            // keeps whatever listener an earlier bind gave it.
            if (Jzvd.CURRENT_JZVD != null) {
                albumCardHolder.itemView.setOnClickListener(new CardClickListener(this, albumCardModel, 4, albumCardHolder));
            }
        }
    }

    @Override
    public final AlbumCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the download-page layout. attachToRoot is false because RecyclerView adds the
        // row view itself.
        View inflate = this.inflater.inflate(R.layout.recycler_downloadpage_item, parent, false);
        AlbumCardHolder homeCardHolder = new AlbumCardHolder(inflate);
        homeCardHolder.cover = (ImageView) inflate.findViewById(R.id.cover);
        TextView featuredBadge = (TextView) inflate.findViewById(R.id.featured_badge);
        homeCardHolder.title = (TextView) inflate.findViewById(R.id.title);
        homeCardHolder.subtitle = (TextView) inflate.findViewById(R.id.subtitle);
        homeCardHolder.badge = (ImageView) inflate.findViewById(R.id.badge);
        return homeCardHolder;
    }

    /**
     * Delivered on the main thread, and only while the adapter is registered, which is while at
     * least one row is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusEvent(DownloadStatusEvent downloadStatusEvent) {
        Logger.log("DownloadManager", "EventBus: onDownloadStatusEvent");
        DownloadItem downloadItem = downloadStatusEvent.item;
        // Each episode whose non-empty vid matches the item redraws the whole list. For Prepare,
        // Complete or Error it also logs one analytics event. Other statuses only redraw.
        for (BaseCustomViewModel baseCustomViewModel : this.episodes) {
            AlbumEpisodeCardViewModel albumEpisodeCardViewModel = (AlbumEpisodeCardViewModel) baseCustomViewModel;
            if (!TextUtils.isEmpty(albumEpisodeCardViewModel.vid) && albumEpisodeCardViewModel.vid.equals(downloadItem.vid)) {
                Logger.log("DownloadManager", "\u51c6\u5907\u5237\u65b0\u4e0b\u8f7d\u72b6\u6001album_vid:" + albumEpisodeCardViewModel.vid);
                notifyDataSetChanged();
                AliyunDownloadMediaInfo$Status status = downloadItem.status;
                AliyunDownloadMediaInfo$Status status2 = AliyunDownloadMediaInfo$Status.Prepare;
                Context context = this.context;
                if (status == status2) {
                    // AppHelpers.n seeds the map with event_name, and the album and episode fields
                    // are then added. The duration is joined onto an empty string by
                    // StringUtils.concat.
                    HashMap download_start = androidx.fragment.app.AppHelpers.n("event_name", "long_video_download_start");
                    download_start.put("album_id", albumEpisodeCardViewModel.collection_id);
                    download_start.put("work_id", albumEpisodeCardViewModel.vid);
                    download_start.put("video_title", albumEpisodeCardViewModel.title);
                    download_start.put("video_playfrom", String.valueOf(albumEpisodeCardViewModel.source));
                    download_start.put("video_total_duration", StringUtils.concat(new StringBuilder(), "", downloadItem.duration));
                    CommonUtils.logPromoteEvent(context, download_start);
                } else if (status == AliyunDownloadMediaInfo$Status.Complete) {
                    HashMap download_end = androidx.fragment.app.AppHelpers.n("event_name", "long_video_download_end");
                    download_end.put("album_id", albumEpisodeCardViewModel.collection_id);
                    download_end.put("work_id", albumEpisodeCardViewModel.vid);
                    download_end.put("video_title", albumEpisodeCardViewModel.title);
                    download_end.put("video_playfrom", String.valueOf(albumEpisodeCardViewModel.source));
                    // Only the end event carries the size, and only the error event carries the
                    // error text.
                    download_end.put("video_size", String.valueOf(downloadItem.getSize()));
                    download_end.put("video_total_duration", StringUtils.concat(new StringBuilder(), "", downloadItem.duration));
                    CommonUtils.logPromoteEvent(context, download_end);
                } else if (status == AliyunDownloadMediaInfo$Status.Error) {
                    HashMap download_error = androidx.fragment.app.AppHelpers.n("event_name", "long_video_download_error");
                    download_error.put("album_id", albumEpisodeCardViewModel.collection_id);
                    download_error.put("work_id", albumEpisodeCardViewModel.vid);
                    download_error.put("video_title", albumEpisodeCardViewModel.title);
                    download_error.put("video_playfrom", String.valueOf(albumEpisodeCardViewModel.source));
                    download_error.put("video_error", downloadItem.error);
                    CommonUtils.logPromoteEvent(context, download_error);
                }
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(AlbumCardHolder albumCardHolder) {
        super.onViewAttachedToWindow(albumCardHolder);
        attachedRows++;
        // The isRegistered check keeps the adapter registered at most once, however many rows
        // attach, while each attach still adds to the count.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(AlbumCardHolder albumCardHolder) {
        super.onViewDetachedFromWindow(albumCardHolder);
        // Runs for each row. Events stop only after the last attached row detaches, until some
        // row attaches and registers again.
        if (--attachedRows <= 0) {
            // Clamping to zero means extra detaches cannot leave a negative count that would delay
            // the next unregister.
            attachedRows = 0;
            EventBus.getDefault().unregister(this);
        }
    }
}
