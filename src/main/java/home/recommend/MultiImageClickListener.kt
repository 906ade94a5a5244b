/*
 * On click, sends the holder's last bound bean to its listener; skipped when CommonHelpers.g() is
 * true or nothing is bound.
 */
package home.recommend

import android.view.View

class MultiImageClickListener(
    private val holder: MultiImageViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (com.bumptech.glide.CommonHelpers.g()) return
        val recommend = holder.recommend ?: return
        holder.listener.onItemClick(recommend)
    }
}
