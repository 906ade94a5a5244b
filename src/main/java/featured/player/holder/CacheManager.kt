package featured.player.holder

import android.view.View
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView

/**
 * Long click on a row's video (mode 0, the only one wired): hands the row's position to the list's
 * option callback, as the adapter's item listener does.
 */
class CacheManager(val mode: Int, val holder: FeaturedVideoHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val list = holder.host.d as AUIVideoFunctionListView? ?: return false
        list.itemViewClickListener?.onOptionClick(holder.adapterPosition)
        return true
    }
}
