/*
 * Forwards a tap to onTagSelected once a tag is bound; otherwise it does nothing.
 */
package app.ui.list

import android.view.View

class TagSelectListener(private val holder: TagSelectViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val tag = holder.tag ?: return
        holder.listener.onTagSelected(tag)
    }
}
