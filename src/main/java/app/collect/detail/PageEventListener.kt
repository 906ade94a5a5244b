package app.collect.detail

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import events.PlayEventListener

/**
 * The collect page's report hooks: the list's "shown" event is a page change and its "update"
 * event (a finished or left play) a play report.
 */
interface PageEventListener : PlayEventListener {
    fun onPageChanged(position: Int, data: VideoInfo?)

    fun onVideoPlay(info: VideoInfo?)

    override fun onVideoShown(index: Int, videoInfo: VideoInfo?) = onPageChanged(index, videoInfo)

    override fun onVideoUpdate(videoInfo: VideoInfo?) = onVideoPlay(videoInfo)
}
