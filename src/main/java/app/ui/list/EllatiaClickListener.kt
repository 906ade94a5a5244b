/*
 * Navigates through ARouter to /home/CollectFeaturedDetails with the bound item's albumid as
 * collectId and an empty playVideoId, doing nothing while CommonHelpers.g() returns true or no
 * item is bound.
 */
package app.ui.list

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class EllatiaClickListener(private val holder: EllatiaViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        if (com.bumptech.glide.CommonHelpers.g()) {
            return
        }
        holder.ellatia?.let {
            ARouter.getInstance().build("/home/CollectFeaturedDetails").withString("collectId", it.albumid)
                .withString("playVideoId", "").navigation()
        }
    }
}
