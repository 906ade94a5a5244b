package featured.player.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo

/**
 * Row holder of the featured list: the adapter hands each row its position and item.
 */
abstract class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(position: Int, model: VideoInfo)
}
