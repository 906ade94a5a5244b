/*
 * Holds the views and the two lists of the collection dialog: bindView looks up each view, puts
 * the episode index adapter on a horizontal list and the video adapter on a vertical one, and
 * keeps the vertical layout manager. CollectDetailLoader then fills these fields, adapters and
 * item lists and sets the click listeners, so they stay null until bindView has run.
 */
package app.collect.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.home.R
import com.jaldavan.home.featured.bean.EpisodeIndexBean
import com.jaldavan.home.featured.bean.VideoInfoDiffCallback
import com.pedaily.yc.ycdialoglib.fragment.a_2
import app.click.ClickDispatcher
import app.featured.episodeindex.EpisodeIndexAdapter
import app.featured.episodeindex.EpisodeAdapter
import kotlin.LazyThreadSafetyMode

/**
 * 合集列表弹窗
 */
class CollectDetailFragment : a_2() {
    /**
     * Each view field is null until bindView assigns it, and stays null if the layout has no view
     * with that id.
     */
    var contentView: View? = null

    var loadingView: View? = null

    var titleText: TextView? = null

    var subtitleText: TextView? = null

    var episodeListView: RecyclerView? = null

    var videoListView: RecyclerView? = null

    var collectContainer: ViewGroup? = null
    var favoriteContainer: ViewGroup? = null

    var favoriteIcon: ImageView? = null
    var favoriteText: TextView? = null

    /**
     * The vertical list's manager, kept so the loader can scroll it to the playing video with
     * scrollToPositionWithOffset.
     */
    @JvmField var layoutManager: LinearLayoutManager? = null

    var callback: (Any?) -> Unit = {}

    /**
     * Told the play id of a video picked in the vertical list; the page jumps its player list to it.
     */
    var removeAction: ((Any?) -> Any?)? = null

    /**
     * The loader clears and refills this with the same range entries it submits to
     * episodeIndexAdapter, so it mirrors the adapter's list.
     */
    val episodeIndexItems = ArrayList<Any>()
    val episodeIndexAdapter = EpisodeIndexAdapter(EpisodeIndexBean.DiffCallback())

    /**
     * Mirrors videoAdapter's list the same way; the loader leaves ad entries out of both.
     */
    val videoItems = ArrayList<Any>()
    @JvmField val videoAdapter = EpisodeAdapter(VideoInfoDiffCallback())

    /**
     * Resolved on first read to the parent fragment if it is a CollectFeaturedFragment, else null;
     * NONE skips locking, and the value is then kept even if the parent changes.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment as? CollectFeaturedFragment
    }

    override fun bindView(view: View?) {
        if (view == null) return
        contentView = view.findViewById(R.id.content_view)
        favoriteContainer = view.findViewById(R.id.favorite_container);
        loadingView = view.findViewById(R.id.loading_view)
        titleText = view.findViewById(R.id.title_text)
        subtitleText = view.findViewById(R.id.subtitle_text)
        episodeListView = view.findViewById(R.id.episode_list_view)
        videoListView = view.findViewById(R.id.video_list_view)

        collectContainer = view.findViewById(R.id.collect_container)
        favoriteIcon = view.findViewById(R.id.favorite_icon)
        favoriteText = view.findViewById(R.id.favorite_text)

        // 横向
        val horizontalManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        episodeListView?.layoutManager = horizontalManager
        episodeIndexAdapter.clickListener = this
        episodeListView?.adapter = episodeIndexAdapter

        // 纵向列表
        val verticalManager = LinearLayoutManager(view.context)
        layoutManager = verticalManager
        videoListView?.layoutManager = verticalManager
        videoAdapter.state = this
        videoListView?.adapter = videoAdapter

        view.findViewById<View>(R.id.close_btn)?.setOnClickListener(
            ClickDispatcher(13, this)
        )

        // Called last, so the views and adapters above are already set when the base class runs
        // its own binding.
        super.bindView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
