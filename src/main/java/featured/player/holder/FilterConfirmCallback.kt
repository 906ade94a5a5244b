package featured.player.holder

import android.view.View

/**
 * Posted once the row's video is known to be wider than tall: shows videoFrame at the height the
 * video takes across the container's width.
 */
class FilterConfirmCallback(val holder: FeaturedVideoHolder, val ratio: Float) : Runnable {

    override fun run() {
        val frame = holder.videoFrame
        frame.layoutParams = frame.layoutParams.apply { height = (holder.container.width / ratio).toInt() }
        frame.visibility = View.VISIBLE
    }
}
