/*
 * Handles a tap on an episode-range entry. It marks only that entry selected in the fragment's
 * index list and redraws the index adapter. It then finds the first video whose episode equals the
 * entry's startEpisode and scrolls the video list there with zero offset. The tapped row is also
 * restyled directly, and that restyling happens even when the fragment is null.
 */
package app.featured.episodeindex

import android.view.View

import androidx.core.content.ContextCompat

import app.collect.detail.CollectDetailFragment

import com.jaldavan.home.featured.bean.EpisodeIndexBean
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo

class EpisodeClickListener(
    private val holder: EpisodeIndexViewHolder,
    private val state: CollectDetailFragment?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 获取状态
        val currentState = state
        if (currentState != null) {
            val item = holder.item
            if (item != null) {
                // Selection is by equality with the holder's item, so every other entry has select
                // cleared.
                for (episodeIndex in currentState.episodeIndexItems.withIndex()) {
                    (episodeIndex.value as EpisodeIndexBean).select = episodeIndex.value == item
                }
                currentState.episodeIndexAdapter.notifyDataSetChanged()
                val startEpisode = item.startEpisode
                // Linear search; position stays -1 when no video has that episode, and then no
                // scroll happens.
                var position = -1
                var index = 0
                while (true) {
                    if (index < currentState.videoItems.size) {
                        if ((currentState.videoItems[index] as VideoInfo).episode == startEpisode) {
                            position = index
                            break
                        }
                        index++
                    } else {
                        break
                    }
                }
                // Also bounded by videoAdapter.itemCount, so a match beyond what the adapter
                // currently holds is not scrolled to.
                if (position >= 0 && position < currentState.videoAdapter.itemCount) {
                    // Scroll the video list to the first video of the selected range
                    currentState.layoutManager
                        ?.scrollToPositionWithOffset(position, 0)
                }
            }
        }
        // holder.item must be non-null here whether or not state was set.
        holder.item!!.select = true
        val itemView = holder.indexText
        itemView.setTextColor(ContextCompat.getColor(itemView.context, 2131100596))
        itemView.setBackgroundResource(2131230901)
    }
}
