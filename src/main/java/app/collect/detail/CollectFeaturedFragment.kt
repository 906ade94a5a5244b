package app.collect.detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.ad.AdSlotCallback
import app.adapter2.TypedHolder
import app.base.BaseFragment
import app.data.AppData
import app.databinding4.VideoPlayerBinding
import app.dispatch.MultiTypeDispatcher
import app.event.AdolescentModeEvent
import app.event.CommentAddEvent
import app.event.IntroFollowEvent
import app.lifecycle.ViewLifecycleCallback
import app.media.handler.MultiTypeHandler
import comment.CommentHeader
import display.SdkConfig
import app.runner.TaskRunner
import ui.binding.NavClickListener
import app.util7.ActivityStack
import app.util7.logEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.svideo.common.utils.ScreenUtils
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import featured.player.callbacks.AliyunRenderView
import app.media.handler.EventBus
import app.media.handler.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DensityUtils

/**
 * Fragment that shows a vertical list of collection videos. It fills a pool of render views and
 * passes it to the list, listens for comment, follow and adolescent-mode events, switches between
 * portrait and full-screen landscape, opens the collection dialog, and logs page, exposure and
 * play analytics.
 */
@Route(path = "/home/CollectFeatured")
class CollectFeaturedFragment: BaseFragment<VideoPlayerBinding, VideoPlayViewModel>(), FeaturedPlayerCallback, ViewLifecycleCallback,
    PageEventListener {

    /**
     * Read from "key_shared_player"; when true, a player cached in AppData joins the pool, the
     * first video is played through playSharedVideo, and handleBackPressed detaches that player's
     * surface before leaving.
     */
    var sharedPlayer = false

    override fun getLayoutId() = 2131558591

    override fun createViewModel() = ViewModelProviders.of(this)[VideoPlayViewModel::class.java]

    /**
     * Created on the first call to showCollectDialog and shown again on later calls, so its
     * listeners are set only once.
     */
    var collectDialog: CollectDetailFragment? = null
    /**
     * Checked by onFragmentPause: players are paused only while this is true, and every resume
     * sets it back to true.
     */
    var canResume = true

    /**
     * Clears the b_3 flag on the list's data holder first, then pauses every player, but only when
     * the fragment is visible.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        binding.videoFunctionList.dataHolder.b_3 = false
        if (!this.isHidden && canResume) {
            binding.videoFunctionList.pauseAll()
        }
    }

    /**
     * Sets b_3 again and restarts the last played item; a lastPlayId of 0 means nothing has played
     * yet, so playback is not started.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        canResume = true
        binding.videoFunctionList.dataHolder.b_3 = true
        if (!this.isHidden) {
            val func = binding.videoFunctionList
            val pid = func.lastPlayId
            if (pid != 0) {
                func.startPlayback(pid)
            }
        }
    }

    override fun onDetachView() {
    }

    /**
     * Backing list handed to the video list. playSharedVideo replaces its contents with the single
     * shared video, and onPageChanged cuts it into pages of ten.
     */
    val videoList = mutableListOf<VideoInfo>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: CommentAddEvent) {
        event.toString()
        // Compares ids as strings because the event carries a String id. Only the first matching
        // video is updated. Its holder is rebound only if getViewHolderAt returns one, so an item
        // that is off screen just keeps the new count in its data.
        for (info in binding.videoFunctionList.dataList.withIndex()) {
            val videoInfo = info.value
            if (videoInfo.infoId.toString() != event.infoId) continue
            videoInfo.comment = videoInfo.comment + 1
            binding.videoFunctionList.getViewHolderAt(info.index)?.bindComment(videoInfo)
            break
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdolescentModelEvent(event: AdolescentModeEvent) {
        activity?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroFollowEvent(event: IntroFollowEvent) {
        // Unlike the comment handler this loop does not break, so every video by the unfollowed
        // author is reset.
        for (info in binding.videoFunctionList.dataList.withIndex()) {
            val videoInfo = info.value
            if (videoInfo.authorId == event.authorId) {
                videoInfo.isFollow = false
                binding.videoFunctionList.getViewHolderAt(info.index)?.bindFollow(false)
            }
        }
        val authorId: String = event.authorId
        // Cached page responses in viewModel.paramsCache are patched as well, so data served from
        // the cache also shows the author as not followed.
        for (cache in viewModel.paramsCache.entries) {
            val data = cache.value.data?.data
            if (data != null) {
                for(userdata in data) {
                    if (userdata.userinfo?.id == authorId) {
                        userdata.is_follow = 0
                    }
                }
            }
        }
    }

    /**
     * The landscape branch enters full screen. The portrait branch undoes it: it shows the system
     * bars (insetsController on API 30+, the visibility flag below that), shows leftLayout and, in
     * collection mode, restores the top bar and the 55dp bottom margin that enterFullScreen
     * removed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 当前处于横屏
            enterFullScreen()
        } else {
            // 当前处于竖屏
            if (Build.VERSION.SDK_INT >= 30) {
                val controller = activity?.window?.insetsController
                if (controller != null) {
                    controller.show(WindowInsets.Type.statusBars()
                        or WindowInsets.Type.navigationBars())
                }
            } else {
                activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            binding.leftLayout.visibility = View.VISIBLE
            binding.centerLayout.visibility = View.GONE
            if (viewModel.getCateIdInt() != 0) {
                binding.topLayout.visibility = View.VISIBLE
                (binding.videoFunctionList.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0,
                    SdkConfig.dpToPx(
                        55.0f
                    )
                )
            }
        }
        // Runs after both branches so the rows are laid out again for the new orientation.
        binding.videoFunctionList.refreshAdapter()
    }

    /**
     * currentPosition returns to -1 so that the next onPageChanged call is treated as the first
     * selection.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        currentPosition = -1
        EventBus.getDefault().unregister(this)
        val func = binding.videoFunctionList
        // The player of the shared video is left running. When no shared item exists, playingId is
        // 0 and only players whose playerId is already 0 are skipped. Every other player is
        // stopped and reset.
        val playingId = func.dataList.find{ it.isSharedPlayerData }?.playId ?: 0
        func.playerPool?.items?.forEach {
            if (it.playerId == playingId) return@forEach
            it.logState()
            it.videoId = null
            it.playerId = 0
            it.isPrepared = false
            it.player.stop()
            it.player.reset()
        }
        // Every pooled player then drops its back-reference to the list that onViewCreated set.
        func.playerPool?.items?.forEach { it.functionList = null }
    }

    /**
     * Filled in onViewCreated with six new render views, plus the adopted shared player when there
     * is one, so it holds at most seven.
     */
    val playerPool = CommentHeader(22)
    val pageSwitcher = TaskRunner(19, this)

        /**
         * -1 means no page has been seen yet; currentPage records the last page number that
         * onPageChanged checked for an ad slot.
         */
        var currentPosition = -1
        var currentPage = -1

    /**
     * Registers for events first, then reads the arguments. "key_play_video_id" is parsed as an
     * Int and becomes 0 when it is missing or not numeric. A missing video-info argument keeps the
     * view model's existing value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.getBoolean("key_collect_details")
        sharedPlayer = arguments?.getBoolean("key_shared_player", false) ?: false
        viewModel.videoId = arguments?.getString("key_collect_id") ?: ""
        viewModel.quality = arguments?.getString("key_source_page") ?: ""
        viewModel.pageIndex = arguments?.getString("key_play_video_id")?.toIntOrNull() ?: 0
        viewModel.videoInfo = (arguments?.getSerializable("key_play_video_info") as? VideoInfo) ?: viewModel.videoInfo

        // A category id of 0 means single-video mode: there is no top bar and the list reaches the
        // bottom edge.
        if (viewModel.getCateIdInt() == 0) {
            (binding.videoFunctionList.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            binding.topLayout.visibility = View.GONE
        }

        // 返回
        binding.leftIcon.setOnClickListener {
            // Finishes only on true; false means the press just rotated the screen back to
            // portrait.
            if (handleBackPressed()) activity?.finish()
        }

        binding.rightIcon.setOnClickListener {
            showCollectDialog()
        }

        binding.bottomLayout.setOnClickListener(NavClickListener(7))

        // 切换合集
        binding.topLayout.setOnClickListener {
            showCollectDialog()
        }

        // When the view is created in landscape there is no orientation change yet, so the
        // full-screen layout is applied here.
        if (isLandscape()) {
            enterFullScreen()
        }

        repeat(6) {
            playerPool.items.add(AliyunRenderView(context))
        }

        // The cached player is cleared from AppData after it is added, so only one fragment adopts
        // it.
        if (sharedPlayer) {
            val player = AppData.cachedPlayer
            if (player != null) {
                playerPool.items.add(player)
                AppData.cachedPlayer = null
            }
        }
        binding.videoFunctionList.playerPool = playerPool
        playerPool.items.forEach { it.functionList = binding.videoFunctionList }

        // The list is configured with refresh and load-more off and one item preloaded. The
        // listeners below link taps and page selection back to this fragment.
        binding.videoFunctionList.initView(requireContext())
        binding.videoFunctionList.setAllLoop(false)
        binding.videoFunctionList.autoPlayEnabled = true
        binding.videoFunctionList.setPreloadCount(1)
        binding.videoFunctionList.setEnableRefresh(false)
        binding.videoFunctionList.setEnableLoadMore(false)
        binding.videoFunctionList.playEventListener = this
        binding.videoFunctionList.playAuthListener = CollectDetailLoader(this)
        binding.videoFunctionList.setOnRefreshListener(com.tencent.smtt.sdk.c())

        // 视频点击事件
        binding.videoFunctionList.setOnChildViewClickListener(TypedHolder(14, this))
        binding.videoFunctionList.setOnItemViewClickListener(MultiTypeDispatcher(14, this))
        binding.videoFunctionList.setOnPageSelectListener(MultiTypeHandler(16, this))

        // 视频列表初始化
        val isShare = viewModel.getCateIdInt()
        val pageIndex = viewModel.pageIndex
        val videoId = viewModel.videoInfo.infoId
        val quality = viewModel.quality

        // Collection mode (non-zero category id) autoplays without looping and always requests
        // auth. Single-video mode needs an infoId and a videoId; it loops, does not autoplay, and
        // requests auth only when no shared player is available. When neither case applies,
        // nothing is loaded.
        if (viewModel.getCateIdInt() != 0) {
            binding.videoFunctionList.setAllLoop(false)
            binding.videoFunctionList.autoPlayEnabled = true
            // 合集分享详情页, 第一支分享视频
            if (sharedPlayer) {
                playSharedVideo(viewModel.videoInfo)
            }
            viewModel.requestStsAuth()
        } else if (viewModel.videoInfo.infoId != 0 && !viewModel.videoInfo.videoId.isNullOrEmpty()) {
            // 精选流分享详情页, 单个分享视频
            binding.videoFunctionList.setAllLoop(true)
            binding.videoFunctionList.autoPlayEnabled = false
            if (sharedPlayer) {
                playSharedVideo(viewModel.videoInfo)
            } else {
                viewModel.requestStsAuth()
            }
        }
        // 埋点游览合集列表
        viewModel.title = "featured_detail"
    }

    /**
     * Only requests the new orientation; the layout changes when onConfigurationChanged receives
     * the resulting configuration.
     */
    fun toggleOrientation() {
        if (isLandscape()) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Returns true when the caller should finish. In shared mode with more than one video,
     * landscape first rotates back. Otherwise the shared player's surface and texture listener are
     * cleared, so the player kept alive in onDestroyView no longer draws into this view.
     */
    fun handleBackPressed(): Boolean {
        if (sharedPlayer) {
            if (videoList.size > 1 && isLandscape()) {
                toggleOrientation()
                return false
            }
            val sharedData = videoList.firstOrNull { it.isSharedPlayerData }
            if (sharedData != null) {
                val player = playerPool.findPlayer(sharedData.playId)
                if (player != null) {
                    val textureView = player.textureView ?: return true
                    player.player.setSurface(null)
                    textureView.surfaceTextureListener = null
                    return true
                }
            }
            return true
        }
        // Outside shared mode, a back press in landscape only returns to portrait.
        if (isLandscape()) {
            toggleOrientation()
            return false
        }
        return true
    }

    fun isLandscape()
        = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Marks the item so that onDestroyView and handleBackPressed can find it, sets the title to
     * "合集-" plus the collection name, resets the list to viewModel.videoInfo alone, and clears
     * cached pages so later data is loaded fresh.
     */
    fun playSharedVideo(data: VideoInfo) {
        currentPosition = -1
        data.isSharedPlayerData = true
        data.isShowCollectBar = false
        viewModel.sourceLabel = viewModel.videoInfo.collectName ?: ""
        binding.titleText.text = "合集-${viewModel.sourceLabel}"
        binding.subtitleText.text = viewModel.videoInfo.title
        binding.videoFunctionList.dataHolder.b_3 = true
        videoList.clear()
        videoList.add(viewModel.videoInfo)
        binding.videoFunctionList.updateVideoList(videoList, data.infoId)
        viewModel.paramsCache.clear()
        logEvent(context, HashMap<String, String>().apply{
            put("collect_id", viewModel.getCateIdInt().toString())
            put("page", "featured_detail")
        })
        // In collection mode the collection picker opens straight away.
        if (viewModel.getCateIdInt() != 0) {
            showCollectDialog()
        }
    }

    /**
     * On API 30+ the bars are hidden through insetsController; older versions use sticky immersive
     * flags. The left and center layouts are hidden, and in collection mode the top bar and the
     * list's bottom margin are removed as well.
     */
    fun enterFullScreen() {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = activity?.window?.insetsController
            controller?.hide(WindowInsets.Type.statusBars()
                or WindowInsets.Type.navigationBars())
        } else {
            activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        binding.leftLayout.visibility = View.GONE
        binding.centerLayout.visibility = View.GONE
        // 底部列表按钮位置
        if (viewModel.getCateIdInt() != 0) {
            binding.topLayout.visibility = View.GONE
            (binding.videoFunctionList.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
        }
    }

    /**
     * Returns silently when there is no host activity. For example, a 1080px-wide screen at
     * density 3 gives a dialog width of 1080 - 540 = 540px.
     */
    fun showCollectDialog() {
        val frag = activity as? FragmentActivity ?: return
        if (collectDialog != null) {
            collectDialog?.show(frag.supportFragmentManager)
            return
        }
        collectDialog = CollectDetailFragment().apply {
            this.layoutId = 2131558771
            this.dimAmount = 0.0f
            this.dialogTag = "feature_collect_list_dialog"
            this.cancelable = true
            this.dialogWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(frag, 180.0f)
            show(frag.supportFragmentManager)
        }
        // 切换合集
        collectDialog?.clickListener = CollectDetailLoader(this)
        // 删除
        collectDialog?.removeAction = VideoRemoveAction(0, this)
    }

    /**
     * A repeated position is ignored. The "read" feedback is sent before the first-call check, so
     * the first page is reported too. The first call only records the position; exposure is logged
     * only on later moves.
     */
    override fun onPageChanged(position: Int, data: VideoInfo?) {
        if (currentPosition == position) return
        FeedbackReporter.reportFeedbackRead(data?.infoId, "read")
        val lastPosition = currentPosition
        if (lastPosition == -1) {
            currentPosition = position
            return
        }
        // The target page comes from the new position and the swipe direction. Moving forward from
        // 8 to 9 gives 9/10 + 1 = 1; moving back from 12 to 11 gives 11/10 - 1 = 0.
        val swipe = position > lastPosition
        currentPosition = position
        reportVideoExposure(data)
        val pg = if (swipe) {
            (currentPosition / 10) + 1
        } else (currentPosition / 10) - 1
        // Storing currentPage before the checks below means each page number is evaluated once in
        // a row, even when it ends in no slot.
        if (currentPage == pg) return
        currentPage = pg
        // 每10条为一页，检查目标页是否可插入广告
        val callback = AdSlotCallback(2, this)
        if (pg < 0) {
            callback.invoke(-1, null)
            return
        }
        val pages = ArrayList<List<VideoInfo>>()
        // 25 videos give ceil(2.5) = 3 pages holding 10, 10 and 5 items; the inner loop stops at
        // the first missing index.
        val pageCount = Math.ceil(videoList.size / 10.0).toInt()
        for (pageNo in 0 until pageCount) {
            val pageItems = ArrayList<VideoInfo>()
            for (offset in 0 until 10) {
                val item = videoList.getOrNull(pageNo * 10 + offset) ?: break
                pageItems.add(item)
            }
            pages.add(pageItems)
        }
        if (pages.isEmpty()) {
            callback.invoke(-1, null)
            return
        }
        if (pg >= pages.size) {
            callback.invoke(-1, null)
            return
        }
        val pageItems = pages.getOrNull(pg)
        if (pageItems == null) {
            callback.invoke(-1, null)
            return
        }
        // The callback receives -1 and null when there is no slot: the page number is negative or
        // past the end, the page has fewer than three items, or the page already holds an item
        // with an adId.
        if (pageItems.size < 3) {
            callback.invoke(-1, null)
            return
        }
        if (pageItems.firstOrNull { !it.adId.isNullOrEmpty() } != null) {
            callback.invoke(-1, null)
            return
        }
        ScreenUtils.getWidth(ActivityStack.activities.lastElement())
        ScreenUtils.getHeight(ActivityStack.activities.lastElement())
    }

    /**
     * Items that are ads (non-empty adId) and null items are skipped, so only content videos are
     * counted as exposures.
     */
    private fun reportVideoExposure(info: VideoInfo?) {
        if (info == null || !info.adId.isNullOrEmpty()) return
        val map: MutableMap<String, String> = mutableMapOf("event_name" to "video_exposure")
        map.put("work_id", "${info.infoId}")
        map.put("publish_id", info.authorId!!)
        map.put("fans_status", if (info.isFollow) "1" else "0")
        map.put("orientation", "${info.orientation}")
        map.put("source_type", info.sourceType)
        map.put("time_long", "${info.timeLong}")
        map.put("collect_id", info.collectId.toString())
        map.put("page", viewModel.title)
        logEvent(context, map)
    }

    /**
     * Skips ads the same way reportVideoExposure does, and adds watch progress, title, subject and
     * category fields.
     */
    override fun onVideoPlay(info: VideoInfo?) {
        //视频播放
        if (info == null || !info.adId.isNullOrEmpty()) return
        val map: MutableMap<String, String> = mutableMapOf("event_name" to "video_play")
        map.put("work_id", "${info.infoId}")
        map.put("publish_id", info.authorId!!)
        map.put("fans_status", if (info.isFollow) "1" else "0")
        // A zero duration is reported as "0" instead of dividing by zero; otherwise, for example,
        // 30 of 120 is formatted as "0.25".
        if (info.duration == 0) {
            map.put("watch_percent", "0")
        } else {
            map.put("watch_percent", String.format("%.2f", info.progress / (info.duration).toFloat()))
        }
        map.put("watch_duration", "${info.progress}")
        map.put("video_duration", "${info.duration}")
        map.put("orientation", "${info.orientation}")
        map.put("source_type", info.sourceType)
        map.put("video_name", info.title)
        map.put("subject_ids", info.subject_ids)
        map.put("cate_id", info.cate_id)
        map.put("collect_id", info.collectId.toString())
        map.put("page", viewModel.title)
        logEvent(context, map)
    }

}
