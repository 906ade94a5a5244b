/*
 * Binds one row of a featured video list: it looks up every child view once, wires the click,
 * long-click and seek listeners, and fills the row from a VideoInfo on each bindData. When the
 * list's player pool already holds a player for the row's playId, that pooled AliyunRenderView is
 * attached to the row's TextureView. Its playState then picks which of the cover, play, replay and
 * loading views show. bindData passes the player to bindPlayer and fills author, title, counts,
 * follow state and duration through bind methods that each refresh one part. Landscape hides most
 * of the overlay, and setSeekingUi swaps the overlay out while the main progress bar is dragged.
 */
package featured.player.holder

import android.content.res.Configuration
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import album.Constants
import app.adapter2.TypedHolder
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView
import app.audio.StateTask
import app.config.AppContextHolder
import app.media.AppConfig
import com.aliyun.player.AliPlayer
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import display.SdkConfig
import featured.player.callbacks.AliyunRenderView
import featured.player.callbacks.PlayerSurfaceListener
import format.CursorUtils
import dispatch.DelayedTask

/**
 * Subclasses supply onRecycle. Every view is looked up once and reused across bindings, so
 * bindData sets each visibility it relies on rather than assuming a fresh layout.
 */
abstract class FeaturedVideoHolder(rootView: View, val host: com.tencent.smtt.sdk.g_2) :
    BaseViewHolder2(rootView) {

    val iconSizePx = SdkConfig.dpToPx(20f)
    val rootContainer = itemView.findViewById<ViewGroup>(R.id.art_video_parent)
    val textureView = itemView.findViewById<TextureView>(R.id.video_textureview)
    val container = itemView.findViewById<FrameLayout>(R.id.video_frame_layout)
    val videoFrame = itemView.findViewById<View>(R.id.video_frame)
    val coverImage = itemView.findViewById<ImageView>(R.id.video_image)
    val progressBar = itemView.findViewById<AppCompatSeekBar>(R.id.video_progress)
    val bottomSeekBar = itemView.findViewById<AppCompatSeekBar>(R.id.video_bottom_progress)
    val titleText = itemView.findViewById<TextView>(R.id.video_title)
    val authorText = itemView.findViewById<TextView>(R.id.video_author)
    val playIcon = itemView.findViewById<ImageView>(R.id.video_play)
    val replayIcon = itemView.findViewById<ImageView>(R.id.video_replay)
    val loadingView = itemView.findViewById<View>(R.id.video_loading_bar)
    val avatarImage = itemView.findViewById<ImageView>(R.id.iv_avatar)
    val likeCount = itemView.findViewById<TextView>(R.id.tv_like_count)
    val commentCount = itemView.findViewById<TextView>(R.id.tv_comment_count)
    val shareCount = itemView.findViewById<TextView>(R.id.tv_share_count)
    val followText = itemView.findViewById<TextView>(R.id.video_follow)
    val progressText = itemView.findViewById<TextView>(R.id.array_item_progress_tv)
    val durationText = itemView.findViewById<TextView>(R.id.video_duration)
    val moreText = itemView.findViewById<TextView>(R.id.video_more)
    val bottomBar = itemView.findViewById<ViewGroup>(R.id.art_item_bottom_layout)
    val collectTouch = itemView.findViewById<View>(R.id.video_collect_touch_area)
    val collectBar = itemView.findViewById<View>(R.id.video_collect)
    val collectName = itemView.findViewById<TextView>(R.id.video_collect_title)
    val speedText = itemView.findViewById<TextView>(R.id.video_speed)
    val speedBadge = itemView.findViewById<TextView>(R.id.video_speed_tips)
    /**
     * Posted on container with a 3000 ms delay when the bottom seek bar is released. It is removed
     * from container when that bar is touched again or the row is rebound, so a run still pending
     * from an earlier binding is dropped.
     */
    val hideControlsTask = DelayedTask(1, this)
    /**
     * True while the main progress bar is dragged; ProgressSeekListener mode 0 sets and clears it.
     */
    var seeking = false
    /**
     * True while the bottom seek bar is touched; ProgressSeekListener's other mode sets and clears
     * it.
     */
    var touching = false
    /**
     * Null until the first bindData; AuthorClickListener returns early while it is null.
     */
    var videoInfo: VideoInfo? = null
    /** The pooled player view that draws into this row's textureView, once one is attached. */
    var renderView: AliyunRenderView? = null
    /** The same pooled player view as renderView, under the name the binding and seek code read. */
    var playbackState: AliyunRenderView?
        get() = renderView
        set(value) { renderView = value }

    init {
        // Adolescent model hides the comment count from the start. bindComment hides it again on
        // each bind, and setSeekingUi keeps it hidden after a drag.
        if (AppConfig.getAdolescentModel()) {
            commentCount.visibility = View.GONE
        }
        // Mode 0 drives the main bar and the seeking overlay; mode 1 drives the bottom bar and the
        // delayed hide task.
        progressBar.setOnSeekBarChangeListener(ProgressSeekListener(this, 0))
        bottomSeekBar.setOnSeekBarChangeListener(ProgressSeekListener(this, 1))
        // Listeners are attached once per holder, and those shown reading holder.videoInfo read it
        // when fired, so they act on whichever model is bound at tap time.
        container.setOnLongClickListener(CacheManager(0, this))
        container.setOnClickListener(FeatureGridBinding(this, 0))
        videoFrame.setOnClickListener(FeatureGridBinding(this, 1))
        speedText.setOnClickListener(FeatureGridBinding(this, 2))
        moreText.setOnClickListener(FeatureGridBinding(this, 3))
        authorText.setOnClickListener(AuthorClickListener(this))
        avatarImage.setOnClickListener(FeatureGridBinding(this, 4))
        followText.setOnClickListener(FeaturedFragment(this))
        likeCount.setOnClickListener(AvatarClickListener(this))
        shareCount.setOnClickListener(ShareClickListener(this))
        commentCount.setOnClickListener(CommentClickListener(this))
        collectBar.setOnClickListener(CollectClickListener(this))
    }

    override fun bindData(position: Int, model: VideoInfo) {
        // Orientation is read once, so every view in this bind uses the same answer.
        val landscape = isLandscape()
        videoInfo.toString()
        itemView.tag = position
        videoInfo = model
        // A row shown again draws the pooled player that already holds its video.
        (host.d as AUIVideoFunctionListView?)?.playerPool?.findPlayer(model.playId)?.let { attachRenderView(it) }
        rootContainer.visibility = View.VISIBLE
        // Visibility by playState: with no pooled view only the cover shows, and 4 shows only the
        // play icon. Any other state shows replay for 7, loading for 0 or 1, and the cover for 0,
        // 1 or 2. So 7 gives replay alone and 2 gives the cover alone.
        val currentPlaybackState = playbackState
        if (currentPlaybackState == null) {
            playIcon.visibility = View.GONE
            replayIcon.visibility = View.GONE
            loadingView.visibility = View.GONE
            coverImage.visibility = View.VISIBLE
        } else if (currentPlaybackState.playState == 4) {
            playIcon.visibility = View.VISIBLE
            replayIcon.visibility = View.GONE
            loadingView.visibility = View.GONE
            coverImage.visibility = View.GONE
        } else {
            playIcon.visibility = View.GONE
            val userHiddenState = playbackState
            if (userHiddenState != null && userHiddenState.playState == 7) {
                replayIcon.visibility = View.VISIBLE
            } else {
                replayIcon.visibility = View.GONE
            }
            val state = playbackState
            if ((state != null && state.playState == 1) ||
                (state != null && state.playState == 0)
            ) {
                loadingView.visibility = View.VISIBLE
            } else {
                loadingView.visibility = View.GONE
            }
            val holder = playbackState
            if ((holder != null && holder.playState == 1) ||
                (holder != null && holder.playState == 2) ||
                (holder != null && holder.playState == 0)
            ) {
                coverImage.visibility = View.VISIBLE
            } else {
                coverImage.visibility = View.GONE
            }
        }
        // With no pooled view attached the player is null, which hides videoFrame.
        bindPlayer(playbackState?.player)
        // Nothing is set when no pooled view is attached.
        playbackState?.playerHolder = TypedHolder(25, this)
        // Ratios strictly between 0 and 0.65 (for example 0.5) stretch the cover with FIT_XY. A
        // ratio of 0 or below, or of 0.65 and above (for example 1.0), keeps the aspect ratio with
        // FIT_CENTER.
        if (model.ratio > 0f && model.ratio < 0.65) {
            coverImage.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // author (only visible in non-landscape)
        setVisibleOrGone(authorText, !landscape)
        authorText.text = model.author
        titleText.text = model.title?.toString()
        // Posted, so it runs on the UI thread after this bind returns and after the new title text
        // is set.
        titleText.post(StateTask(4, this, landscape))

        // Both bars reset to 0 so a reused row does not show the previous video's position.
        progressBar.progress = 0
        bottomSeekBar.progress = 0
        AppContextHolder.loadImageWithPlaceholder(avatarImage, R.mipmap.ic_app_avatar, model.authorUrl)

        // collect bar
        if (model.collectId != 0 && model.isShowCollectBar) {
            // Shown only in portrait, and only for a nonzero collectId with isShowCollectBar set;
            // every other case hides it.
            collectBar.setVisibility(if (!landscape) View.VISIBLE else View.GONE)
            collectName.setText(model.collectName)
        } else {
            collectBar.setVisibility(View.GONE)
        }

        // Drops a hide task still pending from a seek made on this row's previous binding.
        container.removeCallbacks(hideControlsTask)
        setVisibleOrGone(avatarImage, !landscape)
        setVisibleOrGone(progressBar, !landscape)
        // The bottom bar, speed text and speed badge always start hidden on bind. Avatar, progress
        // bar, bottom layout and share show only in portrait.
        bottomSeekBar.visibility = View.GONE
        setVisibleOrGone(speedText, false)
        speedText.text = model.getPlaySpeedText()
        setVisibleOrGone(speedBadge, false)
        setVisibleOrGone(bottomBar, !landscape)
        setVisibleOrGone(shareCount, !landscape)

        bindFollow(model.isFollow)
        val isLiked = model.isLike
        // videoInfo here is the model assigned above.
        bindLike(videoInfo!!.support, isLiked)
        bindComment(videoInfo!!)
        bindDuration(videoInfo!!.duration)
    }

    /**
     * Read from the live configuration on each call, so the result follows rotation.
     */
    fun isLandscape(): Boolean {
        return container.context.resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
    }

    abstract fun onRecycle()

    /** Lets view draw into this row's textureView, and follow that texture's surface. */
    fun attachRenderView(view: AliyunRenderView) {
        renderView = view
        view.textureView = textureView
        // A TextureView holds one surfaceTextureListener, so this replaces any listener set for an
        // earlier view.
        textureView.surfaceTextureListener = PlayerSurfaceListener(view)
    }

    fun bindComment(model: VideoInfo) {
        // Shown only in portrait and outside adolescent model.
        val visible = !isLandscape() && !AppConfig.getAdolescentModel()
        setVisibleOrGone(commentCount, visible)
        // Positive counts go through Constants.formatCount with suffix "W"; zero or negative
        // counts show the fixed label.
        if (model.comment > 0) {
            commentCount.text = Constants.formatCount(model.comment, "W")
        } else {
            commentCount.text = "评论"
        }
    }

    fun bindFollow(isFollow: Boolean) {
        val cur = videoInfo
        cur?.title
        // An author already followed hides the button; otherwise it shows only in portrait.
        if (isFollow) {
            setVisibleOrGone(followText, false)
        } else {
            setVisibleOrGone(followText, !isLandscape())
        }
    }

    fun bindPlayer(player: AliPlayer?) {
        if (player == null) {
            videoFrame.visibility = View.GONE
            return
        }
        val title = videoInfo?.title
        val preRatio = videoInfo?.ratio
        val pw = player.videoWidth
        val ph = player.videoHeight
        val ww = container.width
        val wh = container.height
        // A zero width or height hides the frame and stops here.
        if (player.videoWidth == 0 || player.videoHeight == 0) {
            videoFrame.visibility = View.GONE
            return
        }

        if (isLandscape()) {
            videoFrame.visibility = View.GONE
        } else {
            // Width over height: 1920x1080 gives about 1.78 and posts FilterConfirmCallback on
            // container. 1080x1080 gives 1.0 and 720x1280 gives 0.5625, and both hide videoFrame.
            // Posting defers the callback until the current UI-thread message finishes.
            val ratio = player.videoWidth.toFloat() / player.videoHeight
            if (ratio <= 1) {
                videoFrame.visibility = View.GONE
            } else {
                container.post(FilterConfirmCallback(this, ratio))
            }
        }
    }

    fun bindLike(support: Int, liked: Boolean) {
        val visible = !isLandscape()
        setVisibleOrGone(likeCount, visible)
        // Same count formatting as bindComment, with the like label for zero or below.
        if (support > 0) {
            likeCount.text = Constants.formatCount(support, "W")
        } else {
            likeCount.text = "点赞"
        }
        if (liked) {
            val drawable = ContextCompat.getDrawable(likeCount.context, R.mipmap.ic_collected)
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size; it sits above the text.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                likeCount.setCompoundDrawables(null, drawable, null, null)
                return
            }
        } else {
            val drawable = ContextCompat.getDrawable(likeCount.context, R.mipmap.ic_like)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                likeCount.setCompoundDrawables(null, drawable, null, null)
            }
        }
    }

    fun bindDuration(duration: Int) {
        // Both bars take the duration as max, so their progress is in duration's units, and
        // ProgressSeekListener passes it straight to seekTo.
        progressBar.max = duration
        bottomSeekBar.max = duration
        val formatted = CursorUtils.formatTime(duration)
        durationText.text = formatted
    }

    companion object {
        @JvmStatic
        fun setVisibleOrGone(view: View?, visible: Boolean) {
            // GONE rather than INVISIBLE, so hidden views free their layout space; a null view is
            // ignored.
            if (visible) {
                view?.visibility = View.VISIBLE
            } else {
                view?.visibility = View.GONE
            }
        }

        /**
         * While seeking, progressText is the only overlay view left shown, and seekBar gets the
         * visible slider thumb and progress drawable. On release each view is restored by the bind
         * rules. Views show only in portrait, follow is also hidden when isFollow is true, and
         * comment is always hidden in adolescent model. The hidden-style thumb and drawable then
         * come back.
         */
        fun setSeekingUi(holder: FeaturedVideoHolder, seekBar: SeekBar, isSeeking: Boolean) {
            val bottom = holder.bottomBar
            val title = holder.titleText
            val author = holder.authorText
            val avatar = holder.avatarImage
            val share = holder.shareCount
            val likeBtn = holder.likeCount
            val followBtn = holder.followText
            val progress = holder.progressText
            val commentBtn = holder.commentCount
            if (isSeeking) {
                progress.visibility = View.VISIBLE
                followBtn.visibility = View.GONE
                likeBtn.visibility = View.GONE
                commentBtn.visibility = View.GONE
                share.visibility = View.GONE
                avatar.visibility = View.GONE
                author.visibility = View.GONE
                title.visibility = View.GONE
                bottom.visibility = View.GONE
                seekBar.thumb =
                    ContextCompat.getDrawable(seekBar.context, R.drawable.icon_player_slider)
                seekBar.progressDrawable =
                    ContextCompat.getDrawable(
                        seekBar.context,
                        R.drawable.art_browser_hidden_video_progress_bar
                    )
            } else {
                progress.visibility = View.GONE
                setVisibleOrGone(followBtn, !holder.isLandscape() && holder.videoInfo?.isFollow != true)
                setVisibleOrGone(likeBtn, !holder.isLandscape())
                if (AppConfig.getAdolescentModel()) {
                    commentBtn.visibility = View.GONE
                } else {
                    setVisibleOrGone(commentBtn, !holder.isLandscape())
                }
                setVisibleOrGone(share, !holder.isLandscape())
                setVisibleOrGone(avatar, !holder.isLandscape())
                setVisibleOrGone(author, !holder.isLandscape())
                setVisibleOrGone(title, !holder.isLandscape())
                setVisibleOrGone(bottom, !holder.isLandscape())
                seekBar.thumb =
                    ContextCompat.getDrawable(seekBar.context, R.drawable.icon_player_slider_hide)
                seekBar.progressDrawable =
                    ContextCompat.getDrawable(
                        seekBar.context,
                        R.drawable.art_browser_hidden_progress_bar
                    )
            }
        }
    }
}
