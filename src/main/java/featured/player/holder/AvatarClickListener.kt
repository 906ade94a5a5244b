/*
 * Handles a click on a row's like button. It does nothing when the row has no item, and sends a
 * signed-out user to login instead. Otherwise the like flag and count change locally before the
 * user service is told.
 */
package featured.player.holder

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jaldavan.common.services.ILoginService
import com.jaldavan.common.services.IUserService
import login.LoginUtils

/** Like button of a row: toggles the like of the video, with its count moved by one. */
class AvatarClickListener(val holder: FeaturedVideoHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val videoInfo = holder.videoInfo ?: return
        if (!LoginUtils.isLoggedIn()) {
            ARouter.getInstance().navigation(ILoginService::class.java).login()
            return
        }
        val liked = !videoInfo.isLike
        videoInfo.setLike(liked)
        // The count moves with the flip: an unliked video at 10 becomes liked at 11, and a second
        // tap brings it back to 10.
        videoInfo.setSupport(videoInfo.support + if (liked) 1 else -1)
        ARouter.getInstance().navigation(IUserService::class.java)
            .setLikeState(videoInfo.infoId.toString(), liked)
        holder.bindLike(videoInfo.support, liked)
    }
}
