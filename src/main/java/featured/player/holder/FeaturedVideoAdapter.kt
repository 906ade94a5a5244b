package featured.player.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.handler.ActionHandler
import com.jaldavan.home.R
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.tencent.smtt.sdk.g_2
import comment.CommentHeader

/**
 * Adapter of the featured function list: one FeaturedVideoHolder per VideoInfo, with rows diffed
 * by the given callback. Each holder reaches the list it sits in through its host (host.d).
 */
class FeaturedVideoAdapter(diffCallback: DiffUtil.ItemCallback<VideoInfo>) :
    ListAdapter<VideoInfo, FeaturedVideoHolder>(diffCallback) {
    /** The list's player pool. */
    var recycleHandler: CommentHeader? = null
    /** The list these rows belong to; new holders get it as their host. */
    var functionList: AUIVideoFunctionListView? = null
    var actionHandler: CommentHeader? = null
    var listener: ActionHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedVideoHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.auivideolist_video_function_list_item, parent, false)
        val host = g_2(functionList)
        return object : FeaturedVideoHolder(view, host) {
            // A recycled row forgets its item, so a late callback can't match it to a player.
            override fun onRecycle() {
                videoInfo = null
            }
        }
    }

    override fun onBindViewHolder(holder: FeaturedVideoHolder, position: Int) {
        holder.bindData(position, getItem(position))
    }

    override fun onViewRecycled(holder: FeaturedVideoHolder) {
        super.onViewRecycled(holder)
        holder.onRecycle()
    }
}
