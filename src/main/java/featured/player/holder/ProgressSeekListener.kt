/*
 * Handles drags on a row's two seek bars, chosen by mode: 0 for progressBar, any other value for
 * bottomSeekBar. During a drag it writes "current / total" time text, flags the holder, and either
 * toggles the seeking overlay or cancels the hide task. On release it looks up the holder at this
 * adapter position through the host list view and seeks that holder's player to the bar's
 * progress. The bottom bar also reposts the hide task for 3000 ms later.
 */
package featured.player.holder

import android.view.View
import android.widget.SeekBar
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView
import format.CursorUtils

class ProgressSeekListener(
    val holder: FeaturedVideoHolder,
    val mode: Int
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Only user drags update progressText, so programmatic progress changes leave it
                // as it is.
                if (fromUser) {
                    val current = CursorUtils.formatTime(progress)
                    val total = CursorUtils.formatTime(seekBar.max)
                    holder.progressText.text = "$current / $total"
                }
            }

            else -> {
                // Updated on every progress change, user or not, but only while the speed badge
                // shows.
                if (holder.speedBadge.visibility == View.VISIBLE) {
                    val current = CursorUtils.formatTime(progress)
                    val total = CursorUtils.formatTime(seekBar.max)
                    holder.speedBadge.text = "$current / $total"
                }
            }
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            0 -> {
                holder.seeking = true
                FeaturedVideoHolder.setSeekingUi(holder, seekBar, true)
            }

            else -> {
                holder.apply {
                    touching = true
                    // Stops a pending hide while the user holds the bar.
                    container.removeCallbacks(hideControlsTask)
                }
            }
        }

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            0 -> {
                holder.seeking = false
                FeaturedVideoHolder.setSeekingUi(holder, seekBar, false)
                // A seek happens only if the host view exists and the lookup at this adapter
                // position gives a FeaturedVideoHolder with a player. Otherwise the drag ends without
                // seeking.
                val hostView = holder.host.d as AUIVideoFunctionListView?
                if (hostView != null) {
                    val pos = holder.adapterPosition
                    val target = seekBar.progress.toLong()
                    val targetHolder = hostView.getViewHolderAt(pos)
                    if (targetHolder is FeaturedVideoHolder) {
                        targetHolder.playbackState?.player?.seekTo(target)
                    }
                }
            }

            else -> {
                holder.apply {
                    touching = false
                    // The hide task runs 3000 ms after release unless a new touch or a rebind
                    // removes it first.
                    container.postDelayed(hideControlsTask, 3000L)
                }
                // Same lookup and seek as mode 0; a missing host, or a holder without a player,
                // skips the seek.
                val hostView = holder.host.d as AUIVideoFunctionListView?
                if (hostView != null) {
                    val pos = holder.adapterPosition
                    val target = seekBar.progress.toLong()
                    val targetHolder = hostView.getViewHolderAt(pos)
                    if (targetHolder is FeaturedVideoHolder) {
                        targetHolder.playbackState?.player?.seekTo(target)
                    }
                }
            }
        }

    }
}
