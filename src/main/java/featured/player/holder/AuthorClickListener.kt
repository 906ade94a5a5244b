/*
 * On a tap on a row's author name, when CommonHelpers.g() is false and a video is bound, it
 * reports a "click" for that video's infoId and routes to /home/Author with its authorId.
 */
package featured.player.holder

import android.view.View
import app.collect.detail.FeedbackReporter
import com.alibaba.android.arouter.launcher.ARouter

class AuthorClickListener(val holder: FeaturedVideoHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!com.bumptech.glide.CommonHelpers.g()) {
            val videoInfo = holder.videoInfo ?: return
            FeedbackReporter.reportFeedbackRead(videoInfo.infoId, "click")
            ARouter.getInstance()
                .build("/home/Author")
                .withString("user_id", holder.videoInfo!!.authorId)
                .navigation()
        }
    }
}
