/*
 * Serializable bean for one range of episodes in a collection: its start and end episode numbers,
 * a count and a selected flag. It also holds a DiffUtil callback for lists of these beans.
 */
package com.jaldavan.home.featured.bean

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

class EpisodeIndexBean : Serializable {
    var collectId: String? = ""
    var indexRange: String = ""
    var startEpisode: Int = 0
    var endEpisode: Int = 0
    var indexCount: Int = 0
    var select: Boolean = false

    override fun toString(): String {
        return "EpisodeIndexBean(collectId=$collectId, indexRange='$indexRange', startIndex=$startEpisode, endIndex=$endEpisode, indexCount=$indexCount, select=$select)"
    }

    /**
     * Both checks compare toString() output, so two beans count as the same item only when every
     * field printed there matches, select included.
     */
    class DiffCallback : DiffUtil.ItemCallback<EpisodeIndexBean>() {
        override fun areContentsTheSame(oldItem: EpisodeIndexBean, newItem: EpisodeIndexBean): Boolean {
            return "$oldItem" == "$newItem";
        }

        override fun areItemsTheSame(oldItem: EpisodeIndexBean, newItem: EpisodeIndexBean): Boolean {
            return "$oldItem" == "$newItem";
        }
    }
}
