/*
 * A single click listener that branches on actionType, with target and payload carrying the
 * objects each kind of click needs. Both are cast inside onClick, so a listener built with values
 * of the wrong types fails only when clicked. The kinds range from opening bottom dialogs and
 * switching episodes or cast devices, to toggling follow and favourite state, checking watch
 * records and returning a picked local video. Any type without its own branch falls to the else
 * branch, which treats the click as a local-video pick.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jaldavan.common.bean.AlbumDetailDataBean
import com.jaldavan.common.bean.HomeVideoListBean
import androidx.core.content.ContextCompat
import com.jaldavan.common.contract.DeviceViewModel
import com.jaldavan.common.contract.VerticalVideoCardViewModel
import com.jaldavan.common.dialog.RedPacketPopUp
import com.jaldavan.common.dialog.ShareQRPopUp
import com.jaldavan.common.services.ILoginService
import com.jaldavan.common.services.IUserService
import com.jaldavan.common.ui.ShareCardActivity
import com.jaldavan.common.ui.WebViewActivity
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel
import com.jaldavan.user.model.AttentionViewModel
import com.jaldavan.user.ui.FeedbackActivity
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.widget.SmartDragLayout
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment
import app.album.adapter.CollectEpisodeProvider
import app.album.adapter.CollectPopupBinder
import app.audio.StringUtils
import app.databinding4.FollowHeaderBinding
import app.cards.MultiCardProvider
import cast.CastManager as CastDeviceManager
import cast.CastController as DeviceController
import app.cast.control.EmptyDeviceController
import app.cast.control.UpnpDeviceController
import app.collect.detail.CollectDetailFragment
import app.featured.episodeindex.EpisodeViewHolder as VideoItemHolder
import app.feed.DeviceAdapter
import app.mibenor.listeners.EpisodeAdapter
import app.mibenor.listeners.EpisodeViewHolder
import app.mibenor.listeners.MultiActionListener
import login.LoginUtils
import album.AlbumConfig as ScreenInfo
import album.CacheFile as VideoRecord
import adapter.NoticeAdapter
import app.popup.PopupOptions
import app.projectscreen.ProjectScreenHelper
import app.upnp.UpnpBinder
import app.util6.AppUtil
import app.util7.ActivityStack
import community.ui.LocalLibraryFragment
import community.ui.LocalVideoAdapter
import community.ui.WatchRecordAdapter
import logging.Logger2
import util.AppUtils
import util.DensityUtils

/**
 * actionType selects the branch in onClick, and target and payload must match it; for example,
 * type 6 needs a DeviceAdapter as target and a DeviceViewModel as payload.
 */
class ActionClickListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Builds a type-4 listener whose target is the adapter and whose payload is the model; onClick
     * reads the model to flip the follow state.
     */
    constructor(
        adapter: NoticeAdapter,
        model: AttentionViewModel,
        binding: FollowHeaderBinding
    ) : this(4, adapter, model)

    /** The collect detail result that a type-113 click works on. */
    var result: HomeVideoListBean? = null

    /**
     * The collect dialog's own kinds, kept apart from the types above by 100: its 13 (type 113) is
     * the favourite button, for the collection of result, while type 13 is the local picker's row.
     */
    constructor(
        result: HomeVideoListBean,
        dialog: CollectDetailFragment,
        actionType: Int,
        video: VideoInfo
    ) : this(100 + actionType, dialog, video) {
        // result is set only through this constructor, so it is null for listeners built any other
        // way; type 113 then returns without doing anything.
        this.result = result
    }

    /**
     * Each branch casts target and payload to the types its constructor call supplied; types 0 and
     * 1 take the top entry of ActivityStack as the current activity and assume it is a
     * FragmentActivity.
     */
    override fun onClick(view: View) {
        when (actionType) {
            // Type 0 opens a bottom dialog on the topmost activity, with its content set up by a
            // VideoGridInitializer built from the provider, the dialog itself and the card model.
            0 -> {
                val provider = target as MultiCardProvider
                val activity = ActivityStack.activities.lastElement() as FragmentActivity
                val model = payload as VerticalVideoCardViewModel
                com.pedaily.yc.ycdialoglib.fragment.a_2().apply {
                    d = activity.supportFragmentManager
                    j = VideoGridInitializer(provider, this, model, activity)
                    i = 2131558557
                    g = 0.5f
                    f = "BottomDialog"
                    e = true
                    h()
                }
            }
            // Type 1 does nothing when the model payload is null; otherwise it opens a bottom
            // dialog whose content is bound by CollectPopupBinder.
            1 -> {
                val provider = target as CollectEpisodeProvider
                val model = payload as CollectEpisodeViewModel?
                if (model != null) {
                    com.pedaily.yc.ycdialoglib.fragment.a_2().apply {
                        val activity = ActivityStack.activities.lastElement() as FragmentActivity
                        d = activity.supportFragmentManager
                        j = CollectPopupBinder(provider, model, activity, this)
                        i = 2131558770
                        g = 0.1f
                        f = "BottomDialog"
                        e = true
                        // offset is the larger of 19dp and the screen's top offset, and the value
                        // assigned below is the screen height minus 208dp minus that offset. For
                        // example, with a 2000px screen at density 3 and a top offset of 80px:
                        // 19dp is 57px, so offset is 80, and 2000 − 624 − 80 = 1296.
                        val topOffset = ScreenInfo.getInstance().topOffset
                        val offset = Math.max(DensityUtils.dpToPx(provider.context, 19f), topOffset)
                        h = DensityUtils.screenHeight() -
                            DensityUtils.dpToPx(provider.context, 208f) -
                            offset
                        h()
                    }
                }
            }
            // Type 2 selects the clicked episode; NO_POSITION means the holder has no bound
            // adapter position, so the click is ignored.
            2 -> {
                val adapter = target as EpisodeAdapter
                val holder = payload as EpisodeViewHolder
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onSelect?.let { callback ->
                        val episode = adapter.episodes[position] as AlbumDetailDataBean.VideoEpisodeInfoBean
                        callback.let { plugin ->
                            if (plugin.activity.albumDetail != null && position != plugin.activity.episodeIndexCurrent) {
                                plugin.activity.episodeIndexCurrent = position
                                plugin.activity.episodeAdapter.let { episodeAdapter ->
                                    val lastIndex = episodeAdapter.selectedIndex
                                    episodeAdapter.selectedIndex = position
                                    if (lastIndex != position) {
                                        episodeAdapter.notifyItemChanged(lastIndex)
                                        episodeAdapter.notifyItemChanged(position)
                                    }
                                    plugin.activity.playEpisode(episode, false)
                                }
                            }
                        }
                    }
                }
            }
            // Type 4 asks the user service to set the follow state to the opposite of the model's
            // isFollow, keyed by uid as a string; the model itself is not changed in this branch.
            4 -> {
                val model = payload as AttentionViewModel
                (ARouter.getInstance().navigation(IUserService::class.java) as IUserService)
                    .setFollowingState(StringUtils.concat(StringBuilder(), model.uid, ""), !model.isFollow)
            }
            // Type 5 opens the share card for the video; if the payload is null, each argument
            // becomes the text "null", because toString on a null value returns that.
            5 -> {
                if (!com.bumptech.glide.CommonHelpers.g()) {
                    val fragment = target as CollectDetailFragment
                    val video = payload as VideoInfo?
                    ShareCardActivity.startWithVideo(
                        fragment.activity,
                        video?.infoId.toString(),
                        video?.authorUrl.toString(),
                        video?.author.toString(),
                        video?.title.toString(),
                        video?.videoCover.toString()
                    )
                }
            }
            // Type 6 switches casting to the clicked device: it stops the current cast, then
            // installs a controller for the new device. Without a bound service,
            // EmptyDeviceController is used instead. The adapter is refreshed even when the model
            // has no device.
            6 -> {
                val adapter = target as DeviceAdapter
                val helper = ProjectScreenHelper.getInstance(adapter.context)
                val device = (payload as DeviceViewModel).device
                device?.let { d ->
                    Logger2.log("ProjectScreenHelper", "play cast device:" + d.displayName)
                    helper.stopCast()
                    val listener = helper.timer
                    // The bound service is treated as an UpnpBinder, whose host supplies the UPnP
                    // service whose control point a new controller uses.
                    val upnpService = CastDeviceManager.service?.let { service ->
                        (service as UpnpBinder).host.upnpService
                    }
                    // Reuse the cached controller for this device, or create and cache one
                    helper.castController = if (upnpService != null) {
                        val controllers = CastDeviceManager.controllers
                        var controller = controllers.get(d) as DeviceController?
                        if (controller == null) {
                            controller = UpnpDeviceController(upnpService.controlPoint, d, listener)
                            controllers.put(d, controller)
                        }
                        controller
                    } else {
                        EmptyDeviceController.INSTANCE
                    }
                }
                adapter.notifyDataSetChanged()
            }
            // Type 7 passes the clicked item's playId to the fragment's removeAction, using 0 when
            // the item or its id is null; nothing happens when the fragment is null.
            7 -> {
                if (!com.bumptech.glide.CommonHelpers.g()) {
                    val fragment = target as CollectDetailFragment?
                    fragment?.let { detail ->
                        val viewHolder = payload as VideoItemHolder
                        viewHolder.item?.playId.let { id ->
                            detail.removeAction?.invoke(id ?: 0)
                            BaseDialogFragment.d()
                        }
                    }
                }
            }
            // Type 8 removes the tapped image path from the activity's list, then redraws the
            // previews so they match the list.
            8 -> {
                val activity = target as FeedbackActivity
                val path = payload as String
                activity.imagePaths.remove(path)
                activity.refreshImagePreviews()
            }
            // Type 10 sends a logged-out user to the login service instead of the page; this
            // branch does not open the URL after login.
            10 -> {
                val popup = target as RedPacketPopUp
                val url = payload as String?
                if (!LoginUtils.isLoggedIn()) {
                    (ARouter.getInstance().navigation(ILoginService::class.java) as ILoginService).login()
                } else {
                    WebViewActivity.start(popup.activity, url)
                }
            }
            // Type 11 shows a two-row bottom list over the popup's activity. The options dismiss
            // it on back press but not on an outside touch, and a type-18 MultiActionListener
            // holding the popup and the bitmap handles the chosen row.
            11 -> {
                val popup = target as ShareQRPopUp
                val bitmap = payload as Bitmap
                PopupOptions().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = false
                    atView = null
                    popupCallback = null
                    autoDismiss = true
                    blurBackground = false
                    moveUpToKeyboard = false
                }.let { options ->
                    arrayOf("分享到微信", "保存到相册").let { actions ->
                        MultiActionListener(18, popup, bitmap).let { listener ->
                            BottomListPopupView(popup.activity).apply {
                                r = findViewById<SmartDragLayout>(2131362063)
                                A = -1
                                n()
                                x = ""
                                y = actions
                                A = -1
                                z = listener
                                a = options
                                m()
                            }
                        }
                    }
                }
            }
            // Type 12 opens a watch-history record in the local player. If the file is gone, it
            // shows a toast, removes every history entry with the same id, saves the list and
            // reloads the local videos.
            12 -> {
                val adapter = target as WatchRecordAdapter
                val fragment = adapter.fragment
                val resolver = fragment.requireContext().contentResolver
                val video = payload as VideoRecord
                val contentUri = Uri.parse(video.id)
                // The record is playable only if its content URI still opens a stream
                val exists = try {
                    val type = resolver.getType(contentUri)
                    // A null MIME type counts as missing without trying to open the URI, and any
                    // exception while probing also counts as missing.
                    if (type == null) 0 else {
                        val stream = resolver.openInputStream(contentUri)
                        if (stream != null) {
                            // The stream is opened only to probe that the file exists; it is
                            // closed at once, and a failing close does not change the result.
                            try { stream.close() } catch (ignored: Exception) {}
                            1
                        } else 0
                    }
                } catch (e: Exception) {
                    0
                }
                if (exists == 0) {
                    AppUtils.showToastWithAppContext("该视频已删除或已移走")
                    val uri = video.id
                    uri?.let { id ->
                        val records = AppUtil.loadVideoHistory()
                        var found = false
                        records.iterator().let { iterator ->
                            while (iterator.hasNext()) {
                                if (id == (iterator.next() as VideoRecord).id) {
                                    iterator.remove()
                                    found = true
                                }
                            }
                        }
                        // Saving is skipped when nothing matched, leaving the stored history as it
                        // was.
                        if (found) AppUtil.saveVideoHistory(records)
                    }
                    fragment.loadLocalVideos()
                } else {
                    // Playback starts from the record's saved position, using its id as the
                    // content URI and its title for display.
                    LocalLibraryFragment.openLocalPlayer(
                        video.positionMs,
                        video.id,
                        video.title
                    )
                }
            }
            113 -> {
                // Turns the collection's favourite over and shows the new state in the dialog.
                val dialog = target as CollectDetailFragment
                // Returns without any change when the result, its data or its collect info is
                // null.
                val info = result?.data?.collect_info ?: return
                // Any value other than 1 counts as not favourite, so 0 or 2 both become 1, while 1
                // becomes 0; the local flag is updated before the service call.
                val favorite = info.is_favorite != 1
                info.is_favorite = if (favorite) 1 else 0
                (ARouter.getInstance().navigation(IUserService::class.java) as IUserService)
                    .setCollectState(info.id, favorite)
                // favoriteIcon and favoriteText may each be null, in which case that part of the
                // display is not updated.
                dialog.favoriteIcon?.setImageResource(
                    if (favorite) com.jaldavan.home.R.drawable.is_favorite else com.jaldavan.home.R.drawable.not_favorite
                )
                dialog.favoriteText?.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        if (favorite) com.jaldavan.home.R.color.favorite_mark else com.jaldavan.home.R.color.title_normal
                    )
                )
            }
            else -> {
                // Any other type, including 13, returns a picked local video. payload must hold
                // the URI at index 0 and the name at index 1; these go back to the calling
                // activity as pickedUri and pickedName with RESULT_OK, and then the activity
                // finishes.
                val adapter = target as LocalVideoAdapter
                val selection = payload as Array<String>
                val intent = Intent().apply {
                    putExtra("pickedUri", selection[0])
                    putExtra("pickedName", selection[1])
                }
                adapter.activity.setResult(Activity.RESULT_OK, intent)
                adapter.activity.finish()
            }
        }
    }
}
