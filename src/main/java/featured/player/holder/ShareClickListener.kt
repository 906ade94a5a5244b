package featured.player.holder

import android.view.View
import com.jaldavan.common.ui.ShareCardActivity

/** Share button of a row: opens the share card of the video, as the collect detail page does. */
class ShareClickListener(val holder: FeaturedVideoHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!com.bumptech.glide.CommonHelpers.g()) {
            val video = holder.videoInfo ?: return
            ShareCardActivity.startWithVideo(
                v.context, video.infoId.toString(), video.authorUrl, video.author, video.title?.toString(),
                video.videoCover
            )
        }
    }
}
