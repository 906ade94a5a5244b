/*
 * Looks up the row's child views once per holder, so binding only assigns values, and keeps the
 * bound VideoInfo in item for the click listener.
 */
package app.featured.episodeindex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.click.ActionClickListener
import app.collect.detail.CollectDetailFragment

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.makeramen.roundedimageview.RoundedImageView

class EpisodeViewHolder(
    view: View,
    state: CollectDetailFragment?
) : RecyclerView.ViewHolder(view) {

    var item: VideoInfo? = null
    val rootLayout: ViewGroup = view.findViewById(R.id.root_layout)
    val titleText: TextView = view.findViewById(R.id.title_text)
    val infoText: TextView = view.findViewById(R.id.info_text)
    val indexText: TextView = view.findViewById(R.id.index_text)
    val coverImage: RoundedImageView = view.findViewById(R.id.cover_image)
    val durationText: TextView = view.findViewById(R.id.duration_text)
    val playingIndicator: ViewGroup = view.findViewById(R.id.playing_indicator)

    /**
     * The listener gets this holder so it reads item at click time; the state passed in at
     * creation stays fixed for this holder.
     */
    init {
        view.setOnClickListener(ActionClickListener(7, state, this))
    }
}
