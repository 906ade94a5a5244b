/*
 * Binds each VideoInfo in the episode list to one row: a one-based position number, the title, a
 * line with play count and age, the cover image, the duration, and a highlighted style when the
 * item's isPlaying flag is set. ListAdapter compares submitted lists with the DiffUtil callback
 * passed to the constructor. The state fragment must be assigned before rows are created, because
 * each new EpisodeViewHolder is given whatever value state holds at that moment.
 */
package app.featured.episodeindex

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.collect.detail.CollectDetailFragment
import app.config.AppContextHolder

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo

import cursor.CursorUtils

import format.CountFormatter

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

class EpisodeAdapter(
    diffCallback: DiffUtil.ItemCallback<VideoInfo>
) : ListAdapter<VideoInfo, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read only in onCreateViewHolder, so holders created before it is set keep null for their
     * whole life.
     */
    var state: CollectDetailFragment? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(2131558673, parent, false)
        return EpisodeViewHolder(view, state)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds EpisodeViewHolder.
        val episodeViewHolder = holder as EpisodeViewHolder
        val item: VideoInfo? = getItem(position)
        episodeViewHolder.item = item
        // Position 0 shows "1", position 4 shows "5".
        episodeViewHolder.indexText.text = (position + 1).toString()
        episodeViewHolder.titleText.text = item?.title.toString()

        // The play count is formatted with the 万 unit, followed by 次观看 and an age text that
        // depends on the API level.
        episodeViewHolder.infoText.text = CountFormatter.formatWithUnit(
            item?.playCount ?: 0, "万"
        ) + "次观看 " + if (Build.VERSION.SDK_INT >= 26) {
            // createTime is multiplied by 1000 to get epoch milliseconds; a missing item gives 0,
            // the epoch, which is many days back and so takes the formatted-date branch.
            val atStartOfDay = Instant.ofEpochMilli((item?.createTime ?: 0L) * 1000)
                .atZone(ZoneId.systemDefault()).toLocalDateTime()
            val days = Duration.between(atStartOfDay, LocalDateTime.now()).toDays()
            // Whole days elapsed: 0 or less gives 今天, 1 gives 昨天, 2 gives 前天, only exactly 3
            // reaches the "3天前" branch, and 4 or more shows the formatted date.
            if (days <= 0) {
                "今天"
            } else if (days == 1L) {
                "昨天"
            } else if (days == 2L) {
                "前天"
            } else if (days <= 3) {
                days.toString() + "天前"
            } else {
                atStartOfDay.format(okhttp3.DateFormats.m())
            }
        } else {
            // java.time needs API 26, so older devices get a plain yyyy-MM-dd date, and a zero or
            // missing time shows an empty string.
            val millis = (item?.createTime ?: 0L) * 1000
            if (millis <= 0) {
                ""
            } else {
                SimpleDateFormat("yyyy-MM-dd").format(Date().also { it.setTime(millis) })
            }
        }
        AppContextHolder.loadImageWithPlaceholder(
            episodeViewHolder.coverImage, 2131755091, item?.videoCover ?: ""
        )
        // timeLong is multiplied by 1000 before formatting; a missing item gives 0.
        episodeViewHolder.durationText
            .text = CursorUtils.formatDuration((item?.timeLong ?: 0) * 1000)
        val rootLayout = episodeViewHolder.rootLayout
        val playingIndicator = episodeViewHolder.playingIndicator
        // Both branches set visibility, text colour and background, because a recycled holder
        // keeps whatever the previous item left there.
        if (item?.isPlaying == true) {
            playingIndicator.visibility = View.VISIBLE
            episodeViewHolder.titleText
                .setTextColor(
                    ContextCompat.getColor(episodeViewHolder.titleText.context, 2131099799)
                )
            rootLayout.setBackgroundResource(2131230927)
        } else {
            playingIndicator.visibility = View.GONE
            episodeViewHolder.titleText.setTextColor(
                ContextCompat.getColor(episodeViewHolder.titleText.context, 2131099804)
            )
            rootLayout.setBackgroundColor(0)
        }
    }
}
