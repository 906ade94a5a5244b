/*
 * Caches the views of one information row and holds the item bound to it, which
 * InformationClickListener reads when the row is tapped and uses to open the item's detail page
 * through listener.fragment.
 */
package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.InformationListBean
import home.information.AdapterCallback

class InformationViewHolder(itemView: View, val listener: AdapterCallback) : RecyclerView.ViewHolder(itemView) {

    val avatarImage: ImageView = itemView.findViewById(R.id.avatarImage)
    val coverImage: ImageView = itemView.findViewById(R.id.coverImage)
    val nicknameView: TextView = itemView.findViewById(R.id.nicknameView)
    val timeView: TextView = itemView.findViewById(R.id.timeView)
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val summaryView: TextView = itemView.findViewById(R.id.summaryView)

    var item: InformationListBean.InformationBean? = null

    init {
        // The listener covers the whole row and reads item at tap time, so one instance serves
        // every later rebind.
        itemView.setOnClickListener(InformationClickListener(this))
    }
}
