package featured.player.holder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.collect.detail.FeaturedFragment as FeaturedPage

/** Collect bar of a row: opens the collection the video belongs to, in portrait. */
class CollectClickListener(val holder: FeaturedVideoHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!com.bumptech.glide.CommonHelpers.g()) {
            val page = FragmentManager.findFragment<Fragment>(v) as? FeaturedPage ?: return
            FeaturedPage.openCollectDetail(page, holder.videoInfo, 1)
        }
    }
}
