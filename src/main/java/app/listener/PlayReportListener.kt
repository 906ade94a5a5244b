package app.listener

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import events.PlayEventListener

/**
 * A feed page's report hooks: the list's "shown" event is its exposure report and the list's
 * "update" event (a finished or left play) its play report.
 */
interface PlayReportListener : PlayEventListener {
    fun reportExposure(position: Int, data: VideoInfo?)

    fun reportPlay(data: VideoInfo?)

    override fun onVideoShown(index: Int, videoInfo: VideoInfo?) = reportExposure(index, videoInfo)

    override fun onVideoUpdate(videoInfo: VideoInfo?) = reportPlay(videoInfo)
}
