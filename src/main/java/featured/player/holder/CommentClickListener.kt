package featured.player.holder

import android.content.Intent
import android.view.View
import com.jaldavan.player.CommentActivity

/** Comment button of a row: opens the comments of the video, as a small video's. */
class CommentClickListener(val holder: FeaturedVideoHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!com.bumptech.glide.CommonHelpers.g()) {
            val video = holder.videoInfo ?: return
            v.context.startActivity(
                Intent(v.context, CommentActivity::class.java)
                    .putExtra("workId", video.infoId.toString())
                    .putExtra("isSmallVideo", true)
            )
        }
    }
}
