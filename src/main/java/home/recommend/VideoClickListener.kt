/*
 * On click, passes the holder's bound video to its listener unless CommonHelpers.g() is true or
 * none is bound.
 */
package home.recommend

import android.view.View

class VideoClickListener(
    private val holder: VideoCardViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (com.bumptech.glide.CommonHelpers.g()) return
        val video = holder.video ?: return
        holder.listener.onItemClick(video)
    }
}
