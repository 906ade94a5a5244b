package featured.player.holder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.collect.detail.FeaturedFragment as FeaturedPage
import app.speed.PlaybackSpeedFragment
import com.aliyun.player.IPlayer
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView

/**
 * Clicks on a row, by mode as wired in FeaturedVideoHolder's init: 0 the video (play/pause, and
 * the bottom controls come up until hideControlsTask hides them), 1 the wide-video frame (opens the
 * video in landscape), 2 the speed text (speed picker), 3 "more" (the list's more callback), 4 the
 * avatar (author page).
 */
class FeatureGridBinding(val holder: FeaturedVideoHolder, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val videoInfo = holder.videoInfo ?: return
        when (mode) {
            0 -> holder.apply {
                // The player's state listener keeps playState and the row's icons up to date.
                val view = renderView
                if (view?.playState == IPlayer.paused) view.player.start() else view?.pauseIfPlaying()
                bottomSeekBar.visibility = View.VISIBLE
                speedText.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                container.removeCallbacks(hideControlsTask)
                container.postDelayed(hideControlsTask, 3000L)
            }
            1 -> {
                val page = FragmentManager.findFragment<Fragment>(v) as? FeaturedPage ?: return
                FeaturedPage.openCollectDetail(page, videoInfo, 2)
            }
            2 -> {
                val dialog = PlaybackSpeedFragment()
                dialog.arguments = android.os.Bundle().apply { putFloat("key_speed", videoInfo.playSpeed) }
                dialog.presenter = app.func.Callback { speed ->
                    dialog.dismiss()
                    videoInfo.playSpeed = speed as Float
                    holder.renderView?.player?.speed = speed
                    holder.speedText.text = videoInfo.getPlaySpeedText()
                }
                dialog.show(FragmentManager.findFragment<Fragment>(v).childFragmentManager, "")
            }
            3 -> (holder.host.d as AUIVideoFunctionListView?)?.itemViewClickListener
                ?.onMoreClick(holder.adapterPosition)
            else -> AuthorClickListener(holder).onClick(v)
        }
    }
}
