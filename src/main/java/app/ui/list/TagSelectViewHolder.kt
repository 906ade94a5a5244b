/*
 * Holds one selectable tag row; only a tap on nameView reports the bound tag to the
 * TagClickCallback, through TagSelectListener.
 */
package app.ui.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavan.common.bean.EllatiaTagListBean
import ellatia.adapter.TagClickCallback

class TagSelectViewHolder(itemView: View, val listener: TagClickCallback) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.nameView)

    var tag: EllatiaTagListBean.TagBean? = null

    init {
        // Attached once per holder, so rebinding only needs to replace tag.
        nameView.setOnClickListener(TagSelectListener(this))
    }
}
