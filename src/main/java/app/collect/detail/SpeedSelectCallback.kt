/*
 * Dismisses the speed dialog and, when the picked speed differs from the current one, writes it
 * into every item of the presenter's video list and every pooled player. Type 0 expects a
 * PlaybackSpeedFragment and also refreshes the list adapter; any other type expects a
 * SpeedSeekFragment and skips the refresh.
 */
package app.collect.detail

import app.speed.BaseBindingDialogFragment
import app.speed.PlaybackSpeedFragment
import app.speed.SpeedSeekFragment
import featured.player.callbacks.AliyunRenderView

/**
 * Applies a newly selected playback speed to every list item and every pooled player.
 */
class SpeedSelectCallback(
    private val dialog: BaseBindingDialogFragment<*>,
    private val playSpeed: Float,
    private val presenter: CollectFeaturedFragment,
    private val type: Int
) : ((Float) -> Unit) {
    override fun invoke(speed: Float) {
        when (type) {
            0 -> {
                (dialog as PlaybackSpeedFragment).dismiss()
                // Picking the same speed only closes the dialog, with no item or player changes.
                if (playSpeed != speed) {
                    //修改全部的
                    val binding = presenter.binding
                    binding.videoFunctionList.apply {
                        dataList.forEach {
                            it.playSpeed = speed
                        }
                        // Each pooled item must be an AliyunRenderView, or the cast throws
                        // ClassCastException.
                        presenter.playerPool.items
                            .forEach { render -> (render as AliyunRenderView).player.speed = speed }
                        // Rebinds all rows so they show the new per-item speed.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                (dialog as SpeedSeekFragment).dismiss()
                if (playSpeed != speed) {
                    val binding = presenter.binding
                    binding.videoFunctionList.apply {
                        dataList.forEach {
                            it.playSpeed = speed
                        }
                        presenter.playerPool.items
                            .forEach { render -> (render as AliyunRenderView).player.speed = speed }
                    }
                }
            }
        }

    }

}
