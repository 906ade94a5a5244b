package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.EllatiaListBean
import ellatia.home.EllatiaCallback

class EllatiaViewHolder(itemView: View, val listener: EllatiaCallback) : RecyclerView.ViewHolder(itemView) {

    val coverView: ImageView = itemView.findViewById(R.id.coverImage)
    val titleView: TextView = itemView.findViewById(R.id.ellatiaTitleView)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitleView)
    val countView: TextView = itemView.findViewById(R.id.countView)

    /**
     * Null until bound. EllatiaClickListener ignores clicks while it is null.
     */
    var ellatia: EllatiaListBean.EllatiaBean? = null

    init {
        // One listener per holder, reading ellatia at click time so it follows rebinding.
        itemView.setOnClickListener(EllatiaClickListener(this))
    }
}
