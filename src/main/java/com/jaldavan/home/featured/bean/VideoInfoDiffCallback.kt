/*
 * DiffUtil callback for VideoInfo lists: items match by playId, and contents match by VideoInfo
 * equality, so the same playId with changed data is reported as a change.
 */
package com.jaldavan.home.featured.bean

import androidx.recyclerview.widget.DiffUtil
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo

class VideoInfoDiffCallback : DiffUtil.ItemCallback<VideoInfo>() {
    override fun areItemsTheSame(oldItem: VideoInfo, newItem: VideoInfo): Boolean {
        return oldItem.playId == newItem.playId
    }
    override fun areContentsTheSame(oldItem: VideoInfo, newItem: VideoInfo): Boolean {
        return oldItem == newItem
    }
}
