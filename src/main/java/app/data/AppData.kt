package app.data

import featured.player.callbacks.AliyunRenderView

/**
 * Hand-over slots between screens of this process.
 */
object AppData {
    /**
     * The feed's visible player, lent to the collect detail screen, which takes it from here and
     * clears the slot.
     */
    @JvmStatic
    var cachedPlayer: AliyunRenderView? = null
}
