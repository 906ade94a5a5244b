/*
 * Holds one toggleable tag row; TagToggleListener, attached to nameView only, reads the bound tag
 * at tap time.
 */
package app.ui.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.EllatiaTagListBean
import ellatia.home.TagCallback

class TagViewHolder(itemView: View, val listener: TagCallback) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.nameView)

    var tag: EllatiaTagListBean.TagBean? = null

    init {
        nameView.setOnClickListener(TagToggleListener(this))
    }
}
