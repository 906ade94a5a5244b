/*
 * Shows each AlbumEpisodeCardViewModel as an episode-number label and highlights the one whose vid
 * equals the current player's album vid. When showDownloadStatus is set, it also shows an icon for
 * that episode's state in DownloadGlobal.items. Downloads go through downloadEpisode, which may
 * show a reward-ad popup depending on ad config, a stored timestamp and rewardUnlocked.
 * enqueueDownload then picks a DownloadManager call by source. While rows are attached, status
 * events log analytics and redraw the list.
 */
package album.episode;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.lxj.xpopup.impl.ConfirmPopupView;

import app.media.handler.EventBus;
import app.media.handler.Subscribe;
import app.media.AppConfig;
import app.download.DownloadManager;
import download.DownloadGlobal;
import downloads.DownloadStatusEvent;
import listener.AdapterHolder;
import logging.Logger2;
import download.DownloadItem;
import popup.PopupOptions;
import app.util5.AppUtils;
import app.util7.CommonUtils;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jetty.util.TextFileUtil;
import org.greenrobot.eventbus.ThreadMode;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    public List<BaseCustomViewModel> episodes;
    /**
     * Turns on both the per-row download icon in onBindViewHolder and EventBus registration on
     * attach; when false, icons are left untouched and no status events arrive.
     */
    public boolean showDownloadStatus;
    public AdapterHolder rewardCallback;
    /**
     * Set true by downloadEpisode when no reward ad applies; while true, reward-gated downloads
     * never show the popup.
     */
    public boolean rewardUnlocked;
    /**
     * Number of row holders currently attached to the window; the adapter unregisters from the
     * EventBus once it falls to zero.
     */
    private int attachedRowCount;

    @Override
    public int getItemCount() {
        // When CommonHelpers.h(episodes) is true, the list counts as empty and no rows are bound.
        return com.bumptech.glide.CommonHelpers.h(episodes) ? 0 : episodes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder p0, int p1) {
        DownloadViewHolder holder = (DownloadViewHolder) p0;
        if (com.bumptech.glide.CommonHelpers.h(episodes)) {
            return;
        }
        // Each element is cast to AlbumEpisodeCardViewModel, so any other BaseCustomViewModel in
        // the list throws ClassCastException.
        AlbumEpisodeCardViewModel episode = (AlbumEpisodeCardViewModel) episodes.get(p1);
        // The label shows the model's own episode field, not the adapter position, so the number
        // need not equal position + 1.
        holder.label.setText(String.valueOf(episode.episode));
        if (showDownloadStatus) {
            AliyunDownloadMediaInfo$Status downloadStatus = getDownloadStatus(episode);
            ImageView iconStatus = holder.statusIcon;
            // Waiting, stopped and failed downloads share the wait icon, preparing and running
            // ones the download icon, and finished ones the complete icon; an Error item, for
            // example, shows state_wait.
            if (downloadStatus == AliyunDownloadMediaInfo$Status.Wait || downloadStatus == AliyunDownloadMediaInfo$Status.Stop || downloadStatus == AliyunDownloadMediaInfo$Status.Error) {
                iconStatus.setImageResource(R.drawable.state_wait);
                iconStatus.setVisibility(View.VISIBLE);
            } else if (downloadStatus == AliyunDownloadMediaInfo$Status.Prepare || downloadStatus == AliyunDownloadMediaInfo$Status.Start) {
                iconStatus.setImageResource(R.drawable.state_download);
                iconStatus.setVisibility(View.VISIBLE);
            } else if (downloadStatus == AliyunDownloadMediaInfo$Status.Complete) {
                iconStatus.setImageResource(R.drawable.state_complete);
                iconStatus.setVisibility(View.VISIBLE);
            } else {
                iconStatus.setImageResource(R.drawable.state_idle);
                iconStatus.setVisibility(View.GONE);
            }
        }

        boolean isCurrent = false;
        // Colour, background and click listener are set only while a player is current; with none,
        // a recycled holder keeps its previous ones.
        if (Jzvd.CURRENT_JZVD != null) {
            // Matching uses the player's album vid, and an empty episode vid never counts as
            // current.
            String workId = ((JzvdCustom) Jzvd.CURRENT_JZVD).getAlbum_vid();
            if (!TextUtils.isEmpty(episode.vid) && episode.vid.equals(workId)) {
                isCurrent = true;
            }

            if (isCurrent) {
                holder.label.setTextColor(Color.parseColor("#FE8402"));
                holder.label.setBackgroundResource(R.drawable.bg_episode_shape_selected);
            } else {
                holder.label.setTextColor(Color.parseColor("#333333"));
                holder.label.setBackgroundResource(R.drawable.bg_episode_shape);
            }

            // The listener receives this adapter, the episode, its holder and whether that episode
            // is the one playing.
            holder.container.setOnClickListener(new EpisodeClickListener(this, episode, holder, isCurrent));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p0, int p1) {
        View view = this.inflater.inflate(R.layout.view_item_label, p0, false);
        DownloadViewHolder viewHolder = new DownloadViewHolder(view);
        viewHolder.label = (TextView) view.findViewById(R.id.tv_label);
        viewHolder.container = (RelativeLayout) view.findViewById(R.id.layout_container);
        viewHolder.statusIcon = (ImageView) view.findViewById(R.id.icon_state);
        return viewHolder;
    }

    /**
     * An empty playurl does nothing, and official sources are handed to TextFileUtil.z instead of being
     * downloaded. With needReward false, the download starts through startDownload rather than
     * enqueueDownload.
     */
    public final void downloadEpisode(AlbumEpisodeCardViewModel episode, boolean needReward) {
        String downloadUrl = episode.playurl;
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        /*
         * 官方视频无需下载
         * */
        if (episode.isOfficialSource(episode.playurl, episode.source)) {
            TextFileUtil.z(episode.playurl);
            return;
        }

        // With needReward, the ad config, a stored timestamp and rewardUnlocked decide between
        // enqueueing at once and showing the reward popup.
        if (needReward) {
            // ------------------------------------广告相关
            boolean isRewardAdCanUse = false;
            CommonConfigInfoBean.ModuleAdPositonBean moduleAds = (CommonConfigInfoBean.ModuleAdPositonBean) AppConfig.getModuleAdsConfig(BaseApplication.getInstance());
            // The reward ad counts as usable when the module config or its reward_ad entry is
            // missing, or when CommonHelpers.i(reward_ad.size) is positive.
            if (moduleAds == null || moduleAds.reward_ad == null || com.bumptech.glide.CommonHelpers.i(moduleAds.reward_ad.size) > 0) {
                isRewardAdCanUse = true;
            }
            if (!isRewardAdCanUse || !CommonConfigInfoBean.isAppGlobalAdSwitchOn()) {
                // 不需要激励视频，直接下载
                rewardUnlocked = true;
                enqueueDownload(episode, downloadUrl);
                return;
            }
            // 已解锁且距上次刷新不超过 15 分钟时免费下载
            long currentTime = System.currentTimeMillis();
            AppConfig.getInstance();
            // The stored value defaults to "1" when absent, so the first call sees an elapsed time
            // far beyond the window; a stored string that is not a decimal long makes parseLong
            // throw NumberFormatException.
            long last_fullvideo_refresh_time = Long.parseLong((String) AppUtils.getPreference(AppConfig.context, "last_fullvideo_refresh_time", "last_rewardad_refresh_time", "1"));
            long tempDuration = currentTime - last_fullvideo_refresh_time;
            // The window is 60 * 15 * 1000 = 900000 ms. A refresh 10 minutes (600000 ms) ago with
            // rewardUnlocked true enqueues without touching the timestamp. One 20 minutes ago
            // falls through and rewrites the timestamp first.
            if (tempDuration <= 60 * 15 * 1000L && rewardUnlocked) {
                enqueueDownload(episode, downloadUrl);
                return;
            }
            // 记录本次刷新时间
            long time = System.currentTimeMillis();
            AppConfig.getInstance();
            // The timestamp is written before rewardUnlocked is checked, so it is refreshed both
            // when the download starts below and when the popup is shown.
            AppUtils.putPreference(AppConfig.context, "last_fullvideo_refresh_time", "last_rewardad_refresh_time", time + "");
            if (rewardUnlocked) {
                // 直接开始下载
                enqueueDownload(episode, downloadUrl);
                return;
            }
            // 弹框提示
            PopupOptions options = new PopupOptions();
            options.dismissOnBackPressed = true;
            options.dismissOnTouchOutside = false;
            options.atView = null;
            options.popupCallback = null;
            options.autoDismiss = true;
            options.hasShadowBg = false;
            options.hasBlurBg = false;
            AdapterHolder confirmListener = new AdapterHolder();
            confirmListener.adapter = this;
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.n();
            popupView.z = "";
            popupView.A = "缓存本视频需要观看广告达成奖励";
            popupView.B = null;
            popupView.C = null;
            popupView.t = null;
            popupView.u = confirmListener;
            popupView.a = options;
            popupView.m();
            return;
        }

        // 直接开始下载
        DownloadManager.getInstance(context).startDownload(episode.vid, downloadUrl, false);

    }

    /**
     * Routes by source. alivc episodes go to addAlivcDownload with the given URL. migu episodes
     * use their alivc URL through addAlivcDownload when they also carry an alivc source, and
     * addUrlDownload otherwise. All other sources go to addUrlDownload with the cover URL.
     */
    public final void enqueueDownload(AlbumEpisodeCardViewModel episode, String downloadUrl) {
        if ("alivc".equals(episode.source) || "migu".equals(episode.source)) {
            if ("migu".equals(episode.source)) {
                // A negative index means no alivc source; a migu episode whose alivc source sits
                // at index 1 downloads getPlayUrlBySource("alivc") instead of downloadUrl.
                int index = episode.indexOfCurrentSource("alivc");
                if (index < 0) {
                    // 不存在alivc的源，直接下载当前migu源的视频
                    DownloadManager.getInstance(context).addUrlDownload(episode.vid, downloadUrl, episode.getCoverUrl(), episode.title, "", episode.album_title);
                    return;
                } else {
                    // 存在alivc的源，下载alivc源的视频
                    String alivcUrl = episode.getPlayUrlBySource("alivc");
                    episode.getCoverUrl();
                    DownloadManager.getInstance(context).addAlivcDownload(episode.vid, alivcUrl, episode.title, episode.album_title);
                    return;
                }
            }
            episode.getCoverUrl();
            DownloadManager.getInstance(context).addAlivcDownload(episode.vid, downloadUrl, episode.title, episode.album_title);
        } else {
            DownloadManager.getInstance(context).addUrlDownload(episode.vid, downloadUrl, episode.getCoverUrl(), episode.title, "", episode.album_title);
        }
    }

    /**
     * Receives DownloadStatusEvent posts only while registered, which the attach and detach
     * callbacks below control.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusEvent(DownloadStatusEvent event) {
        DownloadItem item = event.item;
        // 遍历每一个视频，找到状态变化的视频
        for (BaseCustomViewModel baseViewModel : episodes) {
            AlbumEpisodeCardViewModel episode = (AlbumEpisodeCardViewModel) baseViewModel;
            if (TextUtils.isEmpty(episode.vid)) {
                continue;
            }
            if (!episode.vid.equals(item.vid)) {
                continue;
            }
            Logger2.log("DownloadManager", "准备刷新下载状态album_vid:" + episode.vid);

            AliyunDownloadMediaInfo$Status downloadStatus = item.status;
            // Only Prepare, Complete and Error send an analytics event; other statuses such as
            // Start or Stop just refresh the list.
            if (downloadStatus == AliyunDownloadMediaInfo$Status.Prepare) {
                // 准备下载
                HashMap<String, String> params = new HashMap<>();
                params.put("event_name", "long_video_download_start");
                params.put("album_id", episode.collection_id);
                params.put("work_id", episode.vid);
                params.put("video_title", episode.title);
                params.put("video_playfrom", episode.source + "");
                params.put("video_total_duration", item.totalDuration + "");
                CommonUtils.logPromoteEvent(context, params);
            } else if (downloadStatus == AliyunDownloadMediaInfo$Status.Complete) {
                // 下载完成
                HashMap<String, String> params = new HashMap<>();
                params.put("event_name", "long_video_download_end");
                params.put("album_id", episode.collection_id);
                params.put("work_id", episode.vid);
                params.put("video_title", episode.title);
                params.put("video_playfrom", episode.source + "");
                params.put("video_size", item.getSize() + "");
                params.put("video_total_duration", item.totalDuration + "");
                CommonUtils.logPromoteEvent(context, params);
            } else if (downloadStatus == AliyunDownloadMediaInfo$Status.Error) {
                // 下载失败
                HashMap<String, String> params = new HashMap<>();
                params.put("event_name", "long_video_download_error");
                params.put("album_id", episode.collection_id);
                params.put("work_id", episode.vid);
                params.put("video_title", episode.title);
                params.put("video_playfrom", episode.source + "");
                params.put("video_error", item.error);
                CommonUtils.logPromoteEvent(context, params);
            }
            // Redraws every row so onBindViewHolder rereads states through getDownloadStatus; this
            // runs once per matching episode.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Counted even when showDownloadStatus is false, so attaches and detaches stay balanced.
        attachedRowCount++;
        if (showDownloadStatus) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        attachedRowCount--;
        // Resetting to 0 keeps the count from staying negative if detaches outnumber attaches.
        if (showDownloadStatus && attachedRowCount <= 0) {
            // Runs only once the last attached row detaches. The next attach
            // registers the adapter again.
            attachedRowCount = 0;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns the status of the first DownloadGlobal.items entry whose vid equals the episode's.
     * It returns Idle when CommonHelpers.h(DownloadGlobal.items) is true, the vid is empty or
     * nothing matches.
     */
    public static AliyunDownloadMediaInfo$Status getDownloadStatus(AlbumEpisodeCardViewModel episode) {

        AliyunDownloadMediaInfo$Status retStatus = AliyunDownloadMediaInfo$Status.Idle;

        if (com.bumptech.glide.CommonHelpers.h(DownloadGlobal.items) || TextUtils.isEmpty(episode.vid)) {
            return retStatus;
        }
        for (DownloadItem item : DownloadGlobal.items) {
            if (episode.vid.equals(item.vid)) {
                return item.status;
            }
        }

        return retStatus;
    }
}
