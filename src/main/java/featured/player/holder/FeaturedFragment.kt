/*
 * Follows a row's author on click. A row with no item is ignored, and a signed-out user is sent to
 * login instead.
 */
package featured.player.holder

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jaldavan.common.services.ILoginService
import com.jaldavan.common.services.IUserService
import login.LoginUtils

/** Follow button of a row: follows the video's author, then hides the button. */
class FeaturedFragment(val holder: FeaturedVideoHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val videoInfo = holder.videoInfo ?: return
        if (!LoginUtils.isLoggedIn()) {
            ARouter.getInstance().navigation(ILoginService::class.java).login()
            return
        }
        ARouter.getInstance().navigation(IUserService::class.java).follow(videoInfo.authorId, true)
        // The item is marked followed right after the follow request, with no result checked, and
        // the row is then redrawn as followed.
        videoInfo.setFollow(true)
        holder.bindFollow(true)
    }
}
