/*
 * Shows a scrolling list of videos played through a pool of reusable render views, and logs
 * analytics for what is shown and played. setupPlayer fills the pool, gives it to the list,
 * connects the list's listeners back to this fragment and registers it on the event bus;
 * onDestroyView unregisters it. reportExposure and reportPlay turn a VideoInfo into an ordered
 * key/value map for logEvent, skipping items that carry an ad id. openCollectDetail lends the
 * visible render view to the detail screen and sets resumeOnShow, so the next resume reattaches
 * that view before playback restarts. Bus events patch follow, like and comment state in both the
 * list data and any bound holder.
 */
package app.collect.detail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.adapter2.TypedHolder
import app.base.BaseFragment
import app.common.DataHolder
import app.data.AppData
import app.databinding4.VideoFunctionListBinding
import app.event.AddCommentEvent
import app.event.AddLikeEvent
import app.event.AdolescentModelStartEvent
import app.event.AdolescentModelStopEvent
import app.event.IntroFollowEvent
import app.handler.ActionHandler
import featured.player.holder.FeaturedVideoHolder
import app.listener.PlayReportListener
import app.util7.logEvent
import app.video.CallbackAdapter
import comment.CommentHeader
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jaldavan.home.R
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import featured.player.callbacks.AliyunRenderView
import app.media.handler.EventBus
import app.media.handler.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/Featured")
class FeaturedFragment : BaseFragment<VideoFunctionListBinding, HomeFeaturedViewModel>(),
    PlayReportListener {

    /**
     * Set only by openCollectDetail. It is cleared on every resume that finds the placeholder
     * hidden, and while it is true that resume moves the visible holder's render view back into
     * the first visible holder.
     */
    private var resumeOnShow = false
    /**
     * Gates pauseAll in onFragmentPause. onFragmentResume sets it back to true whenever the list
     * is shown.
     */
    private var playOnVisible = true
    /**
     * Shared with the list view in setupPlayer. Its items are the render views: six are added
     * there, and the adolescent-stop handler walks them to reset their players.
     */
    val playerPool = CommentHeader(22)

    // 曝光防重：记录上次上报的 position
    private var currentPosition = -1

    override fun reportExposure(position: Int, data: VideoInfo?) {
        // Positions repeated back to back are reported once, and the feedback read below is
        // skipped too. For example, positions 3, 3, 4 give reports for 3 and 4. The start value of
        // -1 lets position 0 through.
        if (currentPosition == position) return
        currentPosition = position
        val viewModel = getViewModel()
        val applicationContext = context
        if (data != null) {
            val adId = data.getAdId()
            // Ad items skip the analytics map but still reach the feedback read below.
            if (adId == null || adId.isEmpty()) {
                val params: LinkedHashMap<String, String> = LinkedHashMap()
                params.put("event_name", "video_exposure")
                params.put("work_id", data.getInfoId().toString())
                // Null author or source ids become empty strings, so every value in the map is a
                // string.
                params.put("publish_id", data.getAuthorId() ?: "")
                params.put("fans_status", if (data.isFollow()) "1" else "0")
                params.put("orientation", data.getOrientation().toString())
                params.put("source_type", data.getSourceType() ?: "")
                params.put("time_long", data.getTimeLong().toString())
                params.put("collect_id", data.getCollectId().toString())
                params.put("page", viewModel.sourceTag)
                data.toString()
                logEvent(applicationContext, params)
            }
        }
        // A null or non-positive info id is dropped inside reportFeedbackRead; "read" becomes the
        // feedback type.
        FeedbackReporter.reportFeedbackRead(if (data != null) data.getInfoId() else null, "read")
    }

    override fun reportPlay(data: VideoInfo?) {
        val viewModel = getViewModel()
        val applicationContext = context
        if (data != null) {
            val adId = data.getAdId()
            if (adId == null || adId.isEmpty()) {
                val params: LinkedHashMap<String, String> = LinkedHashMap()
                params.put("event_name", "video_play")
                params.put("work_id", data.getInfoId().toString())

                params.put("publish_id", data.getAuthorId())
                params.put("fans_status", if (data.isFollow()) "1" else "0")
                // Guards the ratio. For example, progress 4500 and duration 9000 give "0.50",
                // while a zero duration logs "0" instead of dividing.
                if (data.getDuration() == 0) {
                    params.put("watch_percent", "0")
                } else {
                    params.put(
                        "watch_percent",
                        String.format("%.2f", data.getProgress().toFloat() / data.getDuration())
                    )
                }

                params.put("watch_duration", data.getProgress().toString())
                params.put("video_duration", data.getDuration().toString())
                params.put("video_name", data.getTitle())
                params.put("orientation", data.getOrientation().toString())
                params.put("source_type", data.getSourceType())

                params.put("subject_ids", data.getSubject_ids())
                params.put("cate_id", data.getCate_id())
                params.put("collect_id", data.getCollectId().toString())
                params.put("page", viewModel.sourceTag)
                data.toString()
                logEvent(applicationContext, params)
            }
        }
    }

    /**
     * Uses the base class's view model when it is set; otherwise it fetches one scoped to the
     * hosting activity, so requireActivity throws when the fragment is detached.
     */
    override fun getViewModel(): HomeFeaturedViewModel =
        viewModel?.let { it as HomeFeaturedViewModel } ?: ViewModelProviders.of(requireActivity())
            .get(HomeFeaturedViewModel::class.java)

    override fun getLayoutId(): Int {
        return R.layout.video_function_list
    }

    override fun setupPlayer() {
        super.setupPlayer()

        val viewModel = getViewModel()
        // A missing "key_id" argument yields an empty cateId, which onFragmentResume later logs as
        // is.
        val cateId = arguments?.getString("key_id", "") ?: ""
        viewModel.cateId = cateId
        EventBus.getDefault().register(this)

        val ctx = context
        if (ctx != null) {
            // 预先创建 6 个播放器放入复用池
            for (i in 0 until 6) playerPool.items.add(AliyunRenderView(ctx))
            // The pool is assigned, and each pooled view is pointed at this list, before initView
            // and the playback settings run. If context is null, the list is never configured, but
            // the STS request below still goes out.
            binding.videoFunctionList.apply {
                playerPool = this@FeaturedFragment.playerPool
                this@FeaturedFragment.playerPool.items.forEach { it.functionList = this }
                initView(ctx)
                setAllLoop(true)
                autoPlayEnabled = false
                setAutoResetSpeed(true)
                setPreloadCount(1)
                playAuthListener = CallbackAdapter(12, this@FeaturedFragment)
                setOnRefreshListener(CommentHeader(16, this@FeaturedFragment))
                setOnChildViewClickListener(DataHolder(11, this@FeaturedFragment, ctx))
                setOnItemViewClickListener(ActionHandler(13, this@FeaturedFragment))
                // The fragment itself is the play event listener, alongside the adapters built
                // around it for auth, refresh and clicks.
                playEventListener = this@FeaturedFragment
            }
        }
        getViewModel().requestStsAuth()
    }

    override fun onRetry() {
        getViewModel()
    }

    /**
     * Clears keep-screen-on and sets the list's b_3 to false; onFragmentResume sets both back when
     * the list is visible.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.videoFunctionList.dataHolder.b_3 = false
        if (playOnVisible) {
            binding.videoFunctionList.pauseAll()
        }
    }

    /**
     * The page event is logged on every resume. Everything else runs only while the placeholder is
     * GONE; the adolescent-start event makes it VISIBLE.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        val applicationContext = context
        val cateId: String = getViewModel().cateId

        val params: HashMap<String, String> = HashMap()
        params.put("cate_id", cateId)
        params.put("page", "home_featured")
        logEvent(applicationContext, params)

        if (binding.videoFunctionList.placeholderView.visibility == View.GONE) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            playOnVisible = true
            val listView = binding.videoFunctionList

            // 从详情页返回时，把共享出去的播放器重新挂回当前可见项
            val holder = listView.visibilityViewHolder
            val renderView = (holder as FeaturedVideoHolder?)?.renderView
            // Rebuilds the lent render view for list use. It turns off the autoRetry that
            // openCollectDetail turned on, loops again, and points back to this list. It is
            // attached to the holder at the first visible position, and only then is its surface
            // updated and its playerHolder replaced.
            if (renderView != null && resumeOnShow) {
                renderView.autoRetry = false
                renderView.player.isLoop = true
                renderView.functionList = listView
                val pos = listView.getFirstVisiblePosition()
                val vh = listView.getViewHolderAt(pos)
                if (vh != null) {
                    val videoHolder = vh as FeaturedVideoHolder
                    videoHolder.attachRenderView(renderView)
                    renderView.updateSurface()
                    videoHolder.renderView?.playerHolder = TypedHolder(25, videoHolder)
                }
            }

            // Cleared even when no render view was found, so a later resume does not try the
            // reattach again.
            resumeOnShow = false
            listView.dataHolder.b_3 = true
            val lastId = listView.lastPlayId
            // A lastPlayId of 0 means no playback to restart.
            if (lastId != 0) {
                listView.startPlayback(lastId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdolescentModelEvent(event: AdolescentModelStartEvent) {
        // Showing the placeholder makes later resumes skip keep-screen-on and playback until the
        // stop event hides it.
        binding.videoFunctionList.pauseAll()
        binding.videoFunctionList.placeholderView.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdolescentModelEvent(event: AdolescentModelStopEvent) {
        binding.videoFunctionList.placeholderView.visibility = View.GONE
        binding.videoFunctionList.pauseAll()
        // Pooled views with a playerId of 0 are skipped. Every other view has its state logged
        // before its ids and prepared flag are cleared and its player is stopped and reset.
        for (renderView in playerPool.items) {
            if (renderView.playerId == 0) continue
            renderView.logState()
            renderView.videoId = null
            renderView.playerId = 0
            renderView.isPrepared = false
            renderView.player.stop()
            renderView.player.reset()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroFollowEvent(event: IntroFollowEvent) {
        event.toString()
        val list = binding.videoFunctionList.getDataList()
        // Every item by that author is marked unfollowed, not only the first, and each on-screen
        // holder is rebound.
        for ((position, item) in list.withIndex()) {
            if (item.getAuthorId() != event.authorId) continue
            item.setFollow(false)
            binding.videoFunctionList.getViewHolderAt(position)?.bindFollow(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddLikeEvent(event: AddLikeEvent) {
        event.toString()
        val list = binding.videoFunctionList.getDataList()
        // Matches the info id as a string against workId. Only the first match is changed, to
        // unliked with support 0, and the loop then returns.
        for ((position, item) in list.withIndex()) {
            if (item.getInfoId().toString() == event.workId) {
                item.setLike(false)
                item.setSupport(0)
                binding.videoFunctionList.getViewHolderAt(position)?.bindLike(0, false)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCommentEvent(event: AddCommentEvent) {
        event.toString()
        val list = binding.videoFunctionList.getDataList()
        for ((position, item) in list.withIndex()) {
            // The first item whose info id matches gets its comment count raised by one, for
            // example 7 to 8, and its holder is rebound if there is one.
            if (item.getInfoId().toString() == event.infoId) {
                item.setComment(item.getComment() + 1)
                binding.videoFunctionList.getViewHolderAt(position)?.bindComment(item)
                return
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in setupPlayer.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Null data does nothing. Otherwise the visible render view, which may be null, gets
         * autoRetry and is stored in AppData.cachedPlayer. Orientation 2 sends an empty collectId;
         * any other orientation sends the id as text, for example 57 becomes "57". The detail
         * route is opened with sharedPlayer set to true and a clone of data.
         */
        fun openCollectDetail(host: FeaturedFragment, data: VideoInfo?, orientation: Int) {
            if (data == null) return
            host.resumeOnShow = true
            val binding = host.binding
            val holder = binding.videoFunctionList.visibilityViewHolder
            val rv = (holder as FeaturedVideoHolder?)?.renderView
            rv?.autoRetry = true
            // 保存当前可见的播放器，供共享播放使用
            AppData.cachedPlayer = rv
            // orientation 为 2 时 collectId 传空
            val collectId = if (orientation == 2) "" else data.getCollectId().toString()
            ARouter.getInstance().build("/home/CollectFeaturedDetails")
                .withString("collectId", collectId)
                .withString("playVideoId", data.getInfoId().toString())
                .withInt("orientation", orientation)
                .withBoolean("sharedPlayer", true)
                .withSerializable("play_video_info", data.clone())
                .navigation()
        }
    }
}
