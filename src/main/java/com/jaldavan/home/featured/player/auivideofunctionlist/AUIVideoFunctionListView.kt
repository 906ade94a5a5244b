/*
 * Paged video list view that keeps a list of VideoInfo items in step with a RecyclerView adapter,
 * a pool of reusable AliyunRenderView players and a preloader. updateVideoList replaces the data
 * and picks the starting position. Layout-manager and adapter callbacks then call onItemBound,
 * onPageSelected and onPageReleased as items are bound, selected and released. onItemBound gives
 * the shown item a pooled player, pauses the others and calls startPlayback, which starts a player
 * only when it is prepared and its item is at the first visible position. playerPool must be
 * assigned before initView, and startPlayback, setAllLoop and pauseAll do nothing without it.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist

import app.media.handler.MultiTypeHandler
import app.adapter2.TypedHolder
import app.databinding4.VideoPlayerBinding
import app.collect.detail.CollectFeaturedFragment
import app.handler.ActionHandler
import app.dispatch.MultiTypeDispatcher
import app.videolist.AbstractVideoListView
import app.videolist.NoOpClickListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import comment.CommentHeader

import com.aliyun.player.IPlayer
import com.bumptech.glide.manager.r_2
import com.jaldavan.home.R
import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListLayoutManager
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListViewType
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import featured.player.callbacks.AliyunRenderView
import featured.player.callbacks.PlayerPreloader
import com.jaldavan.home.featured.bean.VideoInfoDiffCallback
import featured.player.holder.FeaturedVideoAdapter
import featured.player.holder.FeaturedVideoHolder

import events.PlayEventListener
import auth.TokenExpiryListener

class AUIVideoFunctionListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AbstractVideoListView(context, attrs) {
    /**
     * When true, onPageSelected restarts the current item; when false it only reports the item
     * through playEventListener.
     */
    var autoPlayEnabled = false
    /**
     * When set, onItemBound returns every player not serving the shown item to speed 1.0 and sets
     * the saved playSpeed of that player's video back to 1.0.
     */
    private var autoResetSpeed = false
    /**
     * Play id last accepted by startPlayback: it is set for ad items and for prepared players,
     * even when the player is then not started.
     */
    var lastPlayId = 0
        private set
    val dataHolder = r_2(3)
    /**
     * Players are looked up here by play id; initView dereferences it with !!, so it must be set
     * before initView runs.
     */
    var playerPool: CommentHeader? = null
    var playAuthListener: TokenExpiryListener? = null
    var playEventListener: PlayEventListener? = null
    /**
     * Inflates the layout before any findViewById call, wires the refresh and load-more listeners,
     * then installs the layout manager and adapter. This view is registered as the layout
     * manager's listener and as the adapter's functionList, which is how page and bind callbacks
     * reach it.
     */
    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.auivideolist_video_function_list_view, this, true)
        placeholderView = findViewById(R.id.placeholderView)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setEnableHeaderTranslationContent(false)
            setEnableFooterTranslationContent(false)
        }
        placeholderView.setOnClickListener(NoOpClickListener())
        refreshLayout.setOnRefreshListener(MultiTypeDispatcher(23, this))
        refreshLayout.setOnLoadMoreListener(MultiTypeHandler(28, this))

        recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        }
        val manager = AUIVideoFunctionListLayoutManager(getContext()).apply {
            isItemPrefetchEnabled = true
        }
        layoutManager = manager
        manager.listener = this

        recyclerView.layoutManager = manager
        adapter = FeaturedVideoAdapter(VideoInfoDiffCallback()).apply {
            recycleHandler = playerPool!!
            tag is String
        }
        recyclerView.adapter = adapter

        adapter.functionList = this
        adapter.actionHandler = CommentHeader(23, this)
        adapter.listener = ActionHandler(21, this)
    }

    override fun getViewType(): AUIVideoListViewType {
        return AUIVideoListViewType.FUNCTION_LIST
    }

    val visibilityViewHolder: FeaturedVideoHolder?
        get() {
            val pos = getFirstVisiblePosition()
            return getViewHolderAt(pos)
        }

    /**
     * A non-empty list replaces dataList and scrolls, without animation, to the item whose info id
     * equals firstId; if none matches and a pull-to-refresh was running, it scrolls to the top.
     * For example, ids 9, 4, 7 with firstId 7 land on position 2, and with firstId 5 during a
     * refresh on position 0.
     */
    fun updateVideoList(videoBeanList: List<VideoInfo>, firstId: Int) {
        if (!videoBeanList.isEmpty()) {
            // Read before finishRefresh() runs below, so it reflects the state when the list arrived.
            var updateSame = refreshLayout!!.state == RefreshState.Refreshing
            val videoList = dataList
            videoList.clear()
            videoList.addAll(videoBeanList)
            // The adapter gets the passed list itself; dataList holds a copy of its items.
            adapter.submitList(videoBeanList)
            refreshLayout!!.finishRefresh()
            var firstPlayIndex = -1
            for (i in 0..<videoList.size) {
                val videoInfo = videoList[i]
                if (videoInfo.getInfoId() == firstId) {
                    firstPlayIndex = i
                    break
                }
            }
            if (firstPlayIndex != -1) {
                scrollToIndex(firstPlayIndex, false)
            } else if (updateSame) {
                scrollToIndex(0, false)
            }
        } else {
            // An empty result leaves dataList as it was, but the preloader list below is
            // still emptied.
            refreshLayout!!.finishRefresh()
        }
        val videos = (dataHolder.c_3 as PlayerPreloader).videos
        videos.clear()
        videos.addAll(videoBeanList)
        (dataHolder.d as MutableLiveData<Boolean>).value = false
    }

    /**
     * Moves on to the next item and rewinds the current one. The current position is the first
     * visible one or, when none is visible, the position of the given play id. With five items and
     * current position 3 it scrolls smoothly to 4; at position 4 it does not scroll, but item 4's
     * player is still sought to 0.
     */
    fun restartPlayback(index: Int) {
        var current = getFirstVisiblePosition()
        if (current == -1) {
            current = indexOfPlayId(index)
        }
        if (current != -1) {
            var i = current + 1
            if (i < adapter!!.itemCount) {
                recyclerView!!.smoothScrollToPosition(i)
            }
            val videoInfo = getDataList().getOrNull(current)
            var player: AliyunRenderView? = null
            if (videoInfo != null) {
                player = playerPool?.findPlayer(videoInfo.playId)
            }
            player?.player?.seekTo(0)
        }
    }

    /**
     * Rebinds every item only while the list is idle and not in a layout pass; otherwise the call
     * is skipped with nothing queued, and any thrown error is only printed.
     */
    fun refreshAdapter() {
        try {
            if (recyclerView!!.scrollState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView!!.isComputingLayout()) {
                adapter!!.notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the item with this play id is at the first visible position and the view
     * either holds that play id or is visible. It then restarts playback or just reports the item,
     * depending on autoPlayEnabled.
     */
    fun onPageSelected(index: Int) {
        if ((containsPlayId(index) || getVisibility() == VISIBLE) && isCurrentPosition(index)) {
            if (autoPlayEnabled) {
                restartPlayback(index)
            } else {
                var videoInfo = getVideoInfoByPlayId(index)
                playEventListener?.onVideoUpdate(videoInfo)
            }
        }
    }

    /**
     * Reports how far a released item got, taking its VideoInfo from the bound holder and falling
     * back to dataList at the same index.
     */
    fun onPageReleased(index: Int) {
        val holder = getViewHolderAt(index)
        var videoInfo: VideoInfo? = if (holder == null) null else holder.videoInfo
        if (videoInfo == null) {
            videoInfo = getDataList().getOrNull(index)
        }
        if (videoInfo != null ) {
            // A positive progress is reported and then reset to 0, so a later release does not
            // report the same progress again.
            if (videoInfo.progress > 0) {
                playEventListener?.onVideoUpdate(videoInfo);
                videoInfo.progress = 0
            } else {
                // With no saved progress, a player that reached the completed state is reported
                // with progress set to the full duration.
                var player: AliyunRenderView? = null
                if (playerPool != null) {
                    player = playerPool?.findPlayer(videoInfo.playId)
                }
                if (player != null) {
                    if (player.playState == IPlayer.completed) {
                        videoInfo.progress = videoInfo.duration
                        playEventListener?.onVideoUpdate(videoInfo);
                    }
                }
            }
        }
    }

    /**
     * Runs for the item at index: it sets the subtitle, may request the next page and reports the
     * item as shown. It then gives the item a pooled player, pauses the others and finally passes
     * the play id to startPlayback.
     */
    fun onItemBound(index: Int) {
        val pageListener = pageSelectListener
        if (pageListener != null) {
            // pageSelectListener must be a MultiTypeHandler whose target is a CollectFeaturedFragment, or this
            // cast throws.
            val binding = ((pageListener as MultiTypeHandler).target as CollectFeaturedFragment).binding as VideoPlayerBinding
            var subtitleView = binding.subtitleText
            var videoInfo = binding.videoFunctionList.getDataList().getOrNull(index)
            subtitleView.text = if (videoInfo == null) null else videoInfo.title
        }

        // Close to the end of the list: request the next page once
        if (dataList.size - index < 5) {
            if (!initialized) {
                initialized = true
                refreshListener?.loadMore()
            }
        }
        var videoInfo = getDataList().getOrNull(index)
        // Ad items are reported as shown right away and skip the duration check.
        if (videoInfo?.adId != null && videoInfo.adId.isNotEmpty()) {
            playEventListener?.onVideoShown(index, videoInfo);
        } else if (videoInfo != null) {
            var duration: Int
            var finalPlayer: AliyunRenderView?
            if (playerPool != null) {
                finalPlayer = playerPool?.findPlayer(videoInfo.playId)
            } else {
                finalPlayer = null
            }
            if (finalPlayer != null) {
                duration = finalPlayer.player.duration.toInt()
            } else {
                duration = 0
            }
            // The player's duration is copied only when it is known (non-zero) and differs. The
            // item is then redrawn only if the list is idle, not in layout and index is inside the
            // adapter.
            if (duration != 0 && duration != videoInfo.duration) {
                videoInfo.duration = duration
                try {
                    if (recyclerView!!.scrollState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView!!.isComputingLayout() && index >= 0 && index < adapter!!.itemCount) {
                        adapter!!.notifyItemChanged(index)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            playEventListener?.onVideoShown(index, videoInfo)
        }

        val preloader = dataHolder.c_3 as PlayerPreloader
        // Bounds are checked against the preloader's own copy, which can differ from dataList
        // after an empty update.
        if (index >= 0 && index < preloader.videos.size) {
            val url = preloader.videos[index].url
            // While the preloader is paused its load of this url is left alone; otherwise that
            // load is cancelled.
            if (!TextUtils.isEmpty(url) && !preloader.paused) {
                preloader.loader.cancel(url)
            }
        }


        // With no item at index, play id 0 and speed 1.0 are used.
        var playId:Int
        if (videoInfo != null) {
            playId = videoInfo.playId
        } else {
            playId = 0
        }

        if (videoInfo != null) {
            videoInfo.adId
        }

        var playSpeed:Float
        if (videoInfo != null) {
            playSpeed = videoInfo.playSpeed
        } else {
            playSpeed = 1.0f
        }
        var player: AliyunRenderView?
        if (playerPool != null) {
            player = playerPool?.findPlayer(playId)
        } else {
            player = null
        }
        val pooled = playerPool?.items
        // A slot is taken only when no player has this play id yet and the item has a url. For
        // example, with 3 pooled players, index 7 takes slot 1; the render view moves to the
        // holder only if a holder is found at index.
        if (player == null && videoInfo != null && !pooled.isNullOrEmpty() && !TextUtils.isEmpty(videoInfo.url)) {
            // The shown video takes the pooled player of its position's slot as its source.
            val slot = pooled[index % pooled.size]
            slot.functionList = this
            slot.setSource(playId, videoInfo.url)
            getViewHolderAt(index)?.let { holder ->
                holder.attachRenderView(slot)
                slot.updateSurface()
                slot.playerHolder = TypedHolder(25, holder)
            }
            player = slot
        }
        if (player != null) {
            // The item's saved speed is applied to whichever player now serves it.
            player.player.setSpeed(playSpeed)
        }
        val pool: Collection<AliyunRenderView>?
        if (playerPool != null) {
            // The loop below runs over a toList copy of the pool.
            pool = playerPool?.items?.toList()
        } else {
            pool = null
        }
        if (pool != null) {
            for (item in pool) {
                // Every player serving another play id is paused.
                if (item.playerId != playId) {
                    item.pauseIfPlaying()
                    if (autoResetSpeed) {
                        item.player.setSpeed(1.0f)
                        val pid = item.playerId
                        var videoInfo2: VideoInfo? = null
                        // Finds the first item with this player's id; resetting its saved speed
                        // means it gets 1.0 when it is bound again.
                        val it = getDataList().iterator()
                        while (it.hasNext()) {
                            val element = it.next() as VideoInfo
                            if (element.playId == pid) {
                                videoInfo2 = element
                                break
                            }
                        }
                        videoInfo2?.playSpeed = (1.0f)
                    }
                }
            }
        }
        startPlayback(playId)
    }

    fun setPreloadCount(preloadCount: Int) {

    }

    /**
     * Sets looping on every pooled player; does nothing when there is no pool.
     */
    fun setAllLoop(open: Boolean) {
        playerPool?.let { pool ->
            for (player in pool.items) {
                player.player.setLoop(open)
            }
        }
    }

    /**
     * 全部暂停
     */
    fun pauseAll() {
        playerPool?.let { pool ->
            for (player in pool.items) {
                player.pauseIfPlaying()
            }
        }
    }

    /**
     * 是否是当前位置
     */
    fun isCurrentPosition(index: Int): Boolean {
        // Compares the first visible position with the list position of the given play id; when
        // nothing is visible the result is false.
        val current = getFirstVisiblePosition()
        val currentIndex = indexOfPlayId(index)
        return  if (current == -1)  false  else (current == currentIndex)
    }

    /**
     * 播放
     */
    fun startPlayback(index: Int) {
        // Playback needs a pool, a known play id, a non-ad item at the first visible position and
        // a prepared player. Ad items only record lastPlayId.
        if (playerPool == null) return
        var videoInfo = getVideoInfoByPlayId(index) ?: return
        if (videoInfo.getAdId() != null && videoInfo.getAdId().isNotEmpty()) {
            lastPlayId = videoInfo.playId
            return
        }
        if (!isCurrentPosition(index)) {
            videoInfo.userData
            return
        }
        var pre = false
        playerPool?.let { pool ->
            for (player in pool.items) {
                if (player.playerId == index) {
                    pre = player.isPrepared
                    break
                }
            }
        }
        videoInfo.userData
        if (pre) {
            // While dataHolder.b_3 is false, a prepared player is recorded in lastPlayId but not
            // started.
            if (!dataHolder.b_3) {
                videoInfo.userData
                lastPlayId = videoInfo.playId
                return
            }
            videoInfo.userData
            lastPlayId = videoInfo.playId
            // All players are paused first, so no other video keeps playing while the chosen one
            // starts.
            pauseAll()
            playerPool?.let { pool ->
                val playId = videoInfo.playId
                val ratio: Float = videoInfo.ratio
                var player: AliyunRenderView? = null
                for (item in pool.items) {
                    if (item.playerId == playId) {
                        player = item
                        break
                    }
                }
                if (player != null) {
                    // Ratios strictly between 0 and 0.65 fill the view and all others fit inside
                    // it: 0.5625 fills, while 1.0 or an unset 0 fits.
                    if (if (ratio > 0.0f && ratio < 0.65) true else false) {
                        player.player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                    } else {
                        player.player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
                    }
                }
            }
            playerPool?.let { pool ->
                val vid = videoInfo.playId
                for (item in pool.items) {
                    // Only prepared players with this play id are started, and the scan goes on
                    // past the first match.
                    if (item == null || item.player == null || vid != item.playerId) {
                        continue
                    }
                    if (item.isPrepared) {
                        item.playerId
                        item.player.start()
                    }
                }
            }
        }
    }

    fun setAutoResetSpeed(autoResetSpeed: Boolean) {
        this.autoResetSpeed = autoResetSpeed
    }


}
