/*
 * Fills the collection dialog and the page behind it when the collection entry is clicked.
 * onViewClicked first resets the dialog and shows loading, then looks up the collection detail
 * cached in the view model under the category id. On a hit it rebuilds the page's video list, the
 * episode range tabs, the vertical video list, the favorite mark and the two action listeners. On
 * a miss it sends a GET for the detail, caches a parsed answer and calls itself again, which then
 * takes the cached path.
 */
package app.collect.detail

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.jaldavan.home.R
import com.jaldavan.common.bean.HomeVideoListBean
import com.zhouyou.http.exception.ApiException
import callback.ResultCallback
import request.HttpRequest
import com.jaldavan.home.featured.bean.EpisodeIndexBean
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.zhouyou.http.model.HttpHeaders
import com.zhouyou.http.model.HttpParams
import album.Constants
import app.click.ActionClickListener
import featured.player.holder.FeaturedVideoHolder
import app.config.AppConfig
import auth.TokenExpiryListener
import app.util.TimeUtils
import ui.listener.ViewClickCallback
import device.DeviceUtils

class CollectDetailLoader(
    val presenter: CollectFeaturedFragment
) :
    TokenExpiryListener,
    ViewClickCallback {

    /**
     * The casts to VideoPlayViewModel here and below throw ClassCastException if the presenter's
     * viewModel is of another type.
     */
    override fun onViewClicked(view: View) {
        // Cleared before any data is known, so the previous collection's lists are not shown while
        // this one loads; both lists stay hidden until filled.
        presenter.collectDialog?.also { dialog ->
            dialog.titleText?.text = (presenter.viewModel as VideoPlayViewModel).sourceLabel
            dialog.subtitleText?.text = ""
            dialog.episodeIndexAdapter.submitList(null)
            dialog.episodeListView?.visibility = View.GONE
            dialog.videoAdapter.submitList(null)
            dialog.videoListView?.visibility = View.GONE
        }

        presenter.collectDialog?.loadingView?.visibility = View.VISIBLE
        (presenter.viewModel as VideoPlayViewModel).videoInfo.infoId
        val vm = presenter.viewModel as VideoPlayViewModel
        val id = vm.getCateIdInt()
        // A zero id stops here, before the cache lookup or any request.
        if (id == 0) return

        // The cache is keyed by the category id, so a collection already fetched is reused on
        // later clicks without a new request.
        val result = vm.paramsCache[id]
        if (result != null) {
            val pageView = vm.pageView as CollectFeaturedFragment
            val pageVm = pageView.viewModel as VideoPlayViewModel
            val cards = result.data?.data
            // An empty card list leaves the page and dialog as the reset above left them.
            if (cards == null || cards.isEmpty()) return

            pageView.binding.titleText.text =
                "合集-${result.data?.collect_info?.title}"
            // Maps infoId to playId for the page's current list so rebuilt VideoInfo objects keep
            // the playId they already had; ids not in it get 0.
            val playIdMap = HashMap<Int, Int>()
            pageView.binding.videoFunctionList.dataList
                ?.forEach { it -> playIdMap[it.infoId] = it.playId }
            pageView.videoList.clear()
            // 当前播放的视频需要单独处理
            (result.data?.data ?: emptyList()).forEach {
                // The playing video is added as the same object, with its own playId, instead of
                // being rebuilt from the card.
                if (it.id == pageVm.videoInfo.infoId) {
                    playIdMap[pageVm.videoInfo.infoId] = pageVm.videoInfo.playId
                    pageView.videoList.add(pageVm.videoInfo)
                } else {
                    val info = VideoInfoConverter.toVideoInfo(it, result.data.collect_info?.id?.toIntOrNull() ?: 0,
                            if (playIdMap.containsKey(it.id)) playIdMap[it.id] else 0);
                    info.setShowCollectBar(false);
                    playIdMap[info.infoId] = info.playId
                    pageView.videoList.add(info);
                }
            }

            // The reference video is the entry whose infoId equals the view model's pageIndex,
            // else the first entry; it is null only when the list is empty.
            var videoInfo = pageView.videoList.find { vi -> vi.infoId == pageVm.pageIndex };

            if (videoInfo == null) {
               videoInfo = pageView.videoList.firstOrNull()
            };

            pageView.binding.subtitleText.text = videoInfo?.title
            // The page's list is replaced only when it holds at most one entry, so a list already
            // showing several videos is left as it is.
            if (pageView.binding.videoFunctionList.dataList.size <= 1) {
                pageView.binding.videoFunctionList.updateVideoList(pageView.videoList,
                    videoInfo?.infoId ?: 0);
            }

            pageView.collectDialog?.also {  dialog->
                dialog.loadingView?.visibility = View.GONE};
            // Until the page is laid out, the playing video is the one the list was moved to.
            val playingInfo = pageView.binding.videoFunctionList.visibilityViewHolder?.videoInfo ?: videoInfo ?: return
            playingInfo.toString()
            val dialog = pageView.collectDialog ?: return

            // A missing play count shows as 0; formatCount gets it with the 万 unit for the
            // subtitle.
            val playTime = result.data?.collect_info?.playCount ?: 0;
            dialog.titleText?.text = result.data?.collect_info?.title
            dialog.subtitleText?.let {
                it.text = "${Constants.formatCount(playTime, "万")} 播放 更新至${result.data?.collect_info?.updated_episodes}集"
            }
            val videoId = playingInfo.infoId;
            val collectVideoItems = dialog.episodeIndexItems
            collectVideoItems.clear()
            val items = result.data;
            val indexList = items?.data;

            val jsAdapter = dialog.episodeIndexAdapter;

            if (indexList == null || indexList.isEmpty()) {
                jsAdapter.submitList(null)
                dialog.episodeListView?.visibility = View.VISIBLE
            } else {
                // Splits the cards with episode > 0 into tabs of up to 20 in list order, each
                // carrying its first and last episode number and marked selected if it holds the
                // playing video. With episodes 1 to 45 the tabs read 1-20, 21-40 and 41-45; cards
                // with episode 0 or less are skipped and not counted.
                val collectEpisodeItems = ArrayList<EpisodeIndexBean>();
                val header = EpisodeIndexBean();
                header.collectId = items?.collect_info?.id;

                collectEpisodeItems.add(header);
                (items?.data ?: emptyList()).forEach { b ->
                    if (b.episode > 0) {
                        val HoldItem = collectEpisodeItems.last();
                        if (HoldItem.indexCount == 0) {
                            HoldItem.startEpisode = b.episode;
                            HoldItem.indexCount+=1;

                            if (!HoldItem.select)
                            {
                                HoldItem.select = b.id == videoId;
                            }
                        }
                        else
                        {
                            HoldItem.endEpisode = b.episode;
                            HoldItem.indexRange = "${HoldItem.startEpisode}-${HoldItem.endEpisode}";
                            HoldItem.indexCount+=1;
                            if (!HoldItem.select)
                            {
                                HoldItem.select = b.id == videoId;
                            }

                            // A tab that reaches 20 opens a new empty one; if no card follows, the
                            // removeAll below drops it, so 40 episodes give exactly two tabs.
                            if(HoldItem.indexCount == 20)
                            {
                                val footer = EpisodeIndexBean();
                                footer.collectId = items?.collect_info?.id;
                                collectEpisodeItems.add(footer);
                            }
                        }
                    }
                }
                // Also drops the header when no card has a positive episode, leaving an empty
                // list.
                collectEpisodeItems.removeAll { it.indexCount==0 };
                val last = collectEpisodeItems.lastOrNull();
                // indexRange is only written when a second card joins a tab, so a last tab with
                // one card, such as 41 in a 41-episode set, gets its single number here; earlier
                // tabs always hold 20.
                if (last?.indexCount==1)
                {
                    last.endEpisode = last.startEpisode;
                    last.indexRange = "${last.startEpisode}";
                }
                collectVideoItems.addAll(collectEpisodeItems)

                jsAdapter.submitList(collectEpisodeItems)
                dialog.episodeListView?.visibility = View.VISIBLE
            }
            val items_ = result.data;
            val indexList_ = items_?.data;
            val videoItem = dialog.videoItems
            videoItem.clear();
            val videoAdapter = dialog.videoAdapter;
            if (indexList_ == null || indexList_.isEmpty()) {
                videoAdapter.submitList(null)
                dialog.videoListView?.visibility = View.VISIBLE
            } else {
                // Ad cards, those with a non-empty adId, are left out; isPlaying marks the card
                // whose id matches the playing video.
                val videoListItems = ArrayList<VideoInfo>();
                (items_?.data ?: emptyList()).forEach { b ->
                    if (b.adId.isNullOrEmpty()) {
                        val info = VideoInfoConverter.toVideoInfo(b,
                                items_?.collect_info?.id?.toIntOrNull() ?: 0,
                                if (playIdMap.containsKey(b.id))  playIdMap[b.id] else 0);
                        info.isPlaying = videoId == b.id;
                        videoListItems.add(info)
                    }
                }
                videoItem.addAll(videoListItems)
                videoAdapter.submitList(videoListItems)
                dialog.videoListView?.visibility = View.VISIBLE
                // 移动到正在播放的合集项
                val index = videoListItems.indexOfFirst { it.isPlaying }
                // Posted so the scroll runs after the list has taken the new items; the row is
                // placed at the top with no offset.
                dialog.videoListView?.post {
                    dialog.layoutManager?.scrollToPositionWithOffset(index, 0)
                }
            }
            // Skipped when the dialog has no context, as while it is not attached.
            dialog.context?.let { context -> // 合集收藏
                val isFavorite = result.data?.collect_info?.is_favorite == 1
                if (isFavorite) {
                    dialog.favoriteIcon?.setImageResource(R.drawable.is_favorite)
                    dialog.favoriteText?.setTextColor(
                        ContextCompat.getColor(context, R.color.favorite_mark)
                    )
                } else {
                    dialog.favoriteIcon?.setImageResource(R.drawable.not_favorite)
                    dialog.favoriteText?.setTextColor(
                        ContextCompat.getColor(context, R.color.title_normal)
                    )
                }
            }

            // Both listeners are set anew on each fill, so they hold the current detail and
            // playing video rather than those of an earlier click.
            dialog.collectContainer?.setOnClickListener(
                ActionClickListener(result, dialog, 13, playingInfo)
            );
            dialog.favoriteContainer?.setOnClickListener(
                ActionClickListener(5, dialog, playingInfo)
            );
            return
        }

        val imei = DeviceUtils.getImei()
        val latitude = AppConfig.getInstance().getLatitude()
        val longitude = AppConfig.getInstance().getLongitude()
        // lat and lon are sent only when non-empty; the token, timestamp and device type are
        // always sent.
        val headers = HttpHeaders()
        headers.put("User-Token", AppConfig.getInstance().getSsoToken())
        headers.put("timestap", "" + TimeUtils.getTimestamp())
        headers.put("XX-Device-Type", "android")
        if (!TextUtils.isEmpty(latitude)) {
            headers.put("lat", latitude)
        }
        if (!TextUtils.isEmpty(longitude)) {
            headers.put("lon", longitude)
        }
        val request: O7.UserApiRequest = O7.UserGetRequest("/api/portal/videos/collectdetail")
        val params: HttpParams = request.j
        request.i.put(headers)
        params.put("id", id.toString())
        params.put("imei", imei)
        request.d = VideoPlayViewModel::class.java.simpleName
        val url = request.f
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            G7.ApiDomain.a().c
        }
        val context: Context? = request.l
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a()
            params.urlParamsMap
            // The answer is kept by collect id, then fills the dialog and page as a cached one does.
            request.execute(object : ResultCallback<String>() {
                override fun onSuccess(body: String) {
                    // A body that beanOf turns into null is handled as an error, which hides the
                    // loading view and caches nothing.
                    val detail = HttpRequest.beanOf(body, HomeVideoListBean::class.java) ?: return onError(null)
                    vm.paramsCache[id] = detail
                    onViewClicked(view)
                }

                override fun onError(e: ApiException?) {
                    presenter.collectDialog?.loadingView?.visibility = View.GONE
                }
            })
        }
    }


    /**
     * Hands token expiry to the view model's requestStsAuth; nothing here retries the detail
     * request.
     */
    override fun onTokenExpired() {
        (presenter.viewModel as VideoPlayViewModel).requestStsAuth()
    }
}
