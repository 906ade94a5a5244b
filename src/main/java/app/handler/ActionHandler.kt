/*
 * Implements one listener and adapter class that plays many roles, chosen by its kind code and by
 * the object held in target. Those roles are a callback that settles a response future, click
 * handlers for two download lists, a byte reader over a ByteBuffer, a reflective no-argument
 * constructor and field setter, an image transition and model-loader factory, and callbacks for
 * video cards, rank tabs, window insets and permissions. Each interface method casts target to the
 * single type it expects, so whoever creates an instance must pair kind and target with the
 * methods that will actually be called. A mismatched pairing fails with a ClassCastException. The
 * mutable state is target, which getTransition may replace, and the ByteBuffer position that the
 * reading methods advance in call order.
 */
package app.handler

import android.app.Activity
import android.app.Notification
import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.AppHelpers
import app.databinding4.VideoFunctionListBinding
import call.Call
import call.Callback
import call.Response
import call.ResponseFuture
import app.home.videocard.GridDialogCallback
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.AssetDataFetcher
import imageheader.Reader.EndOfFileException
import com.jaldavan.common.ui.ShareCardActivity
import com.jaldavan.common.utils.`MobRecAgent$BHV_EVT_TYPE` as BHV_EVT_TYPE
import com.jaldavan.community.rankList.RankListActivity
import com.jaldavan.community.rankList.bean.RankListViewModel
import com.jaldavan.download.activity.AliyunPlayerDownloadListActivity
import com.jaldavan.download.activity.DownloadMainActivity
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.libDownload.util.download.`AliyunDownloadMediaInfo$Status` as Status
import com.google.gson.internal.ObjectConstructor
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment
import app.download.ui.DownloadAdapter
import downloadlist.OnDownloadItemClickListener
import download.DownloadItem
import download.DownloadGlobal as DownloadStore
import album.episode.EpisodeAdapter
import listener.ItemViewClickListener
import app.media.bridge.TypedHandler
import app.model.TimeoutModelLoader
import imageheader.Reader
import app.download.ui.OnItemClickListener
import mainbinding.ActivityDownloadMainBinding
import android.graphics.drawable.Drawable
import modelloader.AssetFetcherFactory
import modelloader.AssetUriLoader
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.EntryPool
import app.loader.LoaderRequest
import navbar.NavigationBarHelper
import network.NetworkListener
import permission.PermissionListener
import permission.PermissionIntents
import permission.StartActivityManager
import adapter.BaseQuickAdapter
import app.binding2.RankListBinding
import rankselect.RankTypeSelector
import com.google.gson.internal.reflect.ReflectionHelper
import callback.EpisodeChangeCallback
import popup.SelectListener
import app.speed.SpeedSeekFragment
import toast.ToastHelper
import album.PermissionListener as CameraPermissionListener
import album.TrackingReporter
import app.transition.CrossFadeFactory
import app.transition.NoTransition
import app.transition.ResourceTransition
import app.transition.TransitionFactory
import app.click.VideoGridInitializer
import app.projectscreen.ProjectScreenHelper
import app.collect.detail.PlaySpeedAction
import app.collect.detail.UninterestedTask
import app.collect.detail.FeaturedFragment
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import kotlin.math.min

/**
 * The when branches read kind 2, 13, 18, 21 and 29, and the constructors set kinds 15, 19, 20 and
 * 22. Any other kind falls into the default branch of onMoreClick, onOptionClick, build and
 * toString.
 */
class ActionHandler(@JvmField val kind: Int, @JvmField var target: Any?) : SelectListener, EpisodeChangeCallback,
    OnDownloadItemClickListener,
    OnItemClickListener, NetworkListener,
    OnApplyWindowInsetsListener,
    ItemViewClickListener,
    ObjectConstructor<Any?>, ModelLoaderFactory, AssetFetcherFactory, Reader,
    Callback, TransitionFactory<Drawable>, PermissionListener {

    /**
     * The flag argument is ignored and target starts as null, which is the starting state
     * getTransition needs before it creates its fade factory.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 20 wraps a nested kind-19 handler, which build(factory) hands to TimeoutModelLoader.
     * Every other kind wraps an EntryPool of size 500.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            20 -> ActionHandler(19)
            else -> EntryPool(500L)
        }
    )

    /**
     * Making the field accessible here lets setFieldValue write non-public fields later without a
     * separate access step.
     */
    constructor(field: Field) : this(15, field) {
        field.isAccessible = true
    }

    /**
     * Byte order only affects the buffer's multi-byte getters; the reading methods below take
     * single bytes and build wider values themselves.
     */
    constructor(buffer: ByteBuffer) : this(22, buffer) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    private fun ignore(ignore: Int) {
    }

    /**
     * Transport failures complete the future exceptionally with the original throwable, so a
     * waiting caller sees the same error object.
     */
    override fun onFailure(call: Call, error: Throwable) {
        (target as ResponseFuture).completeExceptionally(error)
    }

    override fun onResponse(response: Response) {
        // A response that reports failure still reaches this method, so success has to be checked
        // here rather than assumed.
        val successful = response.raw.isSuccessful
        val future = target as ResponseFuture
        if (successful) {
            future.complete(response.body)
            return
        }
        // Non-successful responses fail the future with an HttpException that carries the whole
        // response, which gives callers one failure path for both transport and server errors.
        future.completeExceptionally(HttpException(response))
    }

    override fun getTransition(dataSource: DataSource, isFirstResource: Boolean): ResourceTransition<Drawable> {
        if (dataSource == DataSource.MEMORY_CACHE) {
            // Images served from the memory cache appear with no animation; every other source
            // gets the shared cross-fade.
            return NoTransition.noTransition as ResourceTransition<Drawable>
        }
        // the fade transition is created lazily and reused
        if (target as CrossFadeFactory? == null) {
            // Target must start as null or a CrossFadeFactory. After the first call the same
            // instance is returned every time.
            target = CrossFadeFactory()
        }
        return target as CrossFadeFactory
    }

    /**
     * The episode adapter is redrawn in full because the callback does not say which episode
     * changed.
     */
    override fun onEpisodeChanged() {
        ((target as TypedHandler).payload as EpisodeAdapter).notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter, position: Int) {
        // The clicked row is read from the adapter's own data, so position must be within
        // adapter.data or the lookup throws.
        val vm = adapter.data[position] as DownloadItem
        val owner: DownloadMainActivity = target as DownloadMainActivity
        if (owner.editMode) {
            // For grouped items, every completed item with the same non-empty groupKey in
            // DownloadStore is toggled, not just the clicked one.
            if (vm.count > 1) {
                // toggle every completed item of the same group
                for (i in 0 until DownloadStore.items.size) {
                    // The loop writes into DownloadStore.items rather than into the adapter, so
                    // the adapter only sees the toggle if it shares those item objects.
                    val temp: DownloadItem = DownloadStore.items[i] as DownloadItem
                    if (temp.status == Status.Complete && !TextUtils.isEmpty(temp.groupKey)
                        && temp.groupKey == vm.groupKey
                    ) {
                        temp.selected = !temp.selected
                        DownloadStore.items[i] = temp
                    }
                }
            } else {
                // A single item, or a group with count of 1 or less, toggles only the clicked row.
                vm.selected = !vm.selected
            }
            // This pass only clears selectAll and swaps the label when any row is unselected; it
            // never sets selectAll back to true.
            for (i in 0 until adapter.data.size) {
                if (!(adapter.data[i] as DownloadItem).selected) {
                    owner.selectAll = false
                    (owner.binding as ActivityDownloadMainBinding).selectAllText.text =
                        owner.resources.getString(2131951738)
                }
            }
            // The completed adapter is refreshed at the same position even though the click came
            // through the adapter parameter.
            owner.completedAdapter.setData(position, vm)
            adapter.notifyItemChanged(position)
            // The delete button is recomputed after every toggle so that its state follows the
            // current selection.
            owner.updateDeleteButton()
            return
        }
        // Outside edit mode only completed downloads react; other statuses do nothing on this
        // list.
        if (vm.status == Status.Complete) {
            Log.e("TAG", "==播放视频==地址==" + vm.savePath)
            if (vm.savePath != null && !TextUtils.isEmpty(vm.vid)) {
                // An underscore marks an album episode. The album id is the text before the first
                // underscore, for example vid "123_456" gives albumId "123".
                if (vm.vid.contains("_")) {
                    val split = vm.vid.split("_")
                    val albumId = if (split.isNotEmpty()) split[0] else ""
                    // A grouped album entry with more than one file opens the downloaded-episode
                    // list instead of playing a single file.
                    if (!TextUtils.isEmpty(vm.groupKey) && vm.count > 1) {
                        ARouter.getInstance().build("/download/downloaded")
                            .withString("albumId", albumId)
                            .withString("albumName", vm.groupTitle)
                            .withString("source_page", "my_cache").navigation()
                        return
                    }
                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId)
                        .withString("album_vid", vm.vid).withBoolean("isDownLoad", true)
                        .withString("videoPath", vm.savePath).withString("videoTitle", vm.title)
                        .withString("videoCover", vm.coverUrl)
                        .withString("source_page", "my_cache").navigation()
                    return
                }
                // A vid without an underscore is treated as a standalone work and passed as
                // workId.
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", vm.vid)
                    .withBoolean("isDownLoad", true)
                    .withString("videoPath", vm.savePath).withString("videoTitle", vm.title)
                    .withString("videoCover", vm.coverUrl)
                    .withString("source_page", "my_cache").navigation()
            }
        }
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        // Each call builds a new fetcher for the given asset path; build for kind 18 reaches this
        // method through AssetUriLoader.
        return AssetDataFetcher(manager, path, 1)
    }

    override fun onItemClick(adapter: DownloadAdapter, position: Int) {
        val downloadItem = adapter.items[position] as DownloadItem
        val activity: AliyunPlayerDownloadListActivity = target as AliyunPlayerDownloadListActivity
        // Edit mode here toggles only the clicked item; this list has no group expansion.
        if (activity.editMode) {
            downloadItem.selected = !downloadItem.selected
            for (i in 0 until adapter.items.size) {
                if (!(adapter.items[i] as DownloadItem).selected) {
                    activity.selectAll = false
                    activity.editButton.text = activity.resources.getString(2131951738)
                }
            }
            //刷新选择item
            adapter.notifyItemChanged(position, 1)
            activity.updateDeleteButton()
            return
        }
        val status = downloadItem.status
        // Prepare, Stop, Error and Wait skip this block and fall to the downloading screen at the
        // end.
        if (status != Status.Prepare && status != Status.Stop && status != Status.Error && status != Status.Wait) {
            // An item that is still downloading also opens the downloading screen, but without the
            // disabled-state toast.
            if (status == Status.Start) {
                AppHelpers.x("/download/downloading")
                return
            }
            if (status == Status.Complete) {
                Log.e("TAG", "==播放视频==地址==" + downloadItem.savePath)
                if (downloadItem.savePath != null && !TextUtils.isEmpty(downloadItem.vid)) {
                    if (downloadItem.vid.contains("_")) {
                        val split = downloadItem.vid.split("_")
                        val albumId = if (split.isNotEmpty()) split[0] else ""
                        // Unlike the other list, this route carries no source_page extra.
                        ARouter.getInstance().build("/video/VideoNoSmooth").withString("albumId", albumId)
                            .withString("album_vid", downloadItem.vid).withBoolean("isDownLoad", true)
                            .withString("videoPath", downloadItem.savePath)
                            .withString("videoTitle", downloadItem.title)
                            .withString("videoCover", downloadItem.coverUrl).navigation()
                        return
                    }
                    ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", downloadItem.vid)
                        .withBoolean("isDownLoad", true).withString("videoPath", downloadItem.savePath)
                        .withString("videoTitle", downloadItem.title)
                        .withString("videoCover", downloadItem.coverUrl).navigation()
                }
            }
            // Any other status reaches this return and nothing happens.
            return
        }
        // The toast is shown only when the activity is disabled, and navigation still follows it.
        if (!activity.enabled) {
            Toast.makeText(activity, activity.resources.getString(2131951736), Toast.LENGTH_SHORT).show()
        }
        //跳转到正在下载
        AppHelpers.x("/download/downloading")
    }

    @Throws(EndOfFileException::class)
    override fun readUInt16(): Int {
        // Two successive single bytes are combined with the first as the high byte, for example
        // 0x12 then 0x34 gives 0x1234, or 4660. An empty buffer on either read throws
        // EndOfFileException.
        return (readUnsignedShort().toInt() shl 8) or readUnsignedShort().toInt()
    }

    override fun onNetConnected() {
    }

    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            // The constructor must take no arguments; target has to hold a Constructor before
            // construct is called.
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // The cause is unwrapped so the message carries the exception thrown inside the
            // constructor instead of the reflection wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun onMoreClick(position: Int) {
        when (kind) {
            // Kind 13 opens the speed dialog for the clicked video. It does nothing when the
            // position is out of range or when no pooled player matches the video's playId.
            13 -> {
                val owner = this.target as FeaturedFragment
                val dataList: List<VideoInfo> = (owner.binding as VideoFunctionListBinding).videoFunctionList.getDataList()
                val vm: VideoInfo? = dataList.getOrNull(position)
                if (vm != null) {
                    val prepare = owner.playerPool.findPlayer(vm.playId)
                    if (prepare != null) {
                        // The player's current speed is captured once and handed to both the
                        // dialog arguments and the speed action.
                        val speed: Float = prepare.player.speed
                        val dialog = SpeedSeekFragment()
                        val args = Bundle()
                        args.putFloat("key_speed", speed)
                        dialog.arguments = args
                        // The dialog is shown first and its presenter and formatter are assigned
                        // afterwards, so both must be in place before the user acts on it.
                        dialog.show(owner.childFragmentManager, "")
                        val speedAction = PlaySpeedAction(
                            dialog,
                            speed,
                            vm,
                            prepare
                        )
                        // Speed changes chosen in the dialog are forwarded to PlaySpeedAction.
                        dialog.presenter = app.func.Callback { speedAction.invoke(it) }
                        val uninterested = UninterestedTask(
                            dialog,
                            owner,
                            vm,
                            position,
                            1
                        )
                        // The formatter hook runs UninterestedTask for the same video and
                        // position.
                        dialog.formatter = app.func.Action { uninterested.invoke() }
                    }
                }
            }
            else ->
                (target as AUIVideoFunctionListView).itemViewClickListener?.onMoreClick(position)
        }
    }

    override fun onOptionClick(position: Int) {
        when (kind) {
            2 -> {
                val owner = target as VideoGridInitializer
                BaseDialogFragment.d()
                val viewModel = owner.cardModel
                // Positions 0 and 1 both open the same share screen, and unknown positions are
                // ignored.
                when (position) {
                    0, 1 -> ShareCardActivity.startWithVideo(
                        owner.activity,
                        viewModel.id,
                        viewModel.authorUrl,
                        viewModel.nickName,
                        viewModel.title,
                        viewModel.coverUrl
                    )
                    2 -> ToastHelper.show("减少类似推荐内容，登录更准确")
                    // The report route gets the id converted to a string through the template.
                    3 -> ARouter.getInstance().build("/user/jubao")
                        .withString("video_id", "${viewModel.id}").navigation()
                    // Casting runs only while a Jzvd player is current, and that player is paused
                    // first. Kind 2 casts by URL and the default branch by aliVideoId.
                    4 -> {
                        val jzvd = Jzvd.CURRENT_JZVD
                        if (jzvd != null) {
                            jzvd.onStatePause()
                            val downloader = ProjectScreenHelper.getInstance(owner.activity)
                            val playerUrl = viewModel.playerUrl
                            downloader.mediaTitle = ""
                            downloader.mediaId = ""
                            downloader.mediaUrl = playerUrl
                            downloader.showDialog()
                            downloader.startSearch()
                            downloader.connectListener = io.reactivex.internal.operators.observable.t_2(1)
                        }
                    }
                    else -> {}
                }
            }
            // Kind 13 ignores option clicks.
            13 -> {}
            21 ->
                (target as AUIVideoFunctionListView).itemViewClickListener?.onOptionClick(position)
            else -> {
                val owner = target as GridDialogCallback
                BaseDialogFragment.d()
                val cardView = owner.adapter
                val viewModel = owner.model
                when (position) {
                    0, 1 -> ShareCardActivity.startWithVideo(
                        owner.activity,
                        viewModel.workId,
                        viewModel.authorUrl,
                        viewModel.nickName,
                        viewModel.title,
                        viewModel.coverUrl
                    )
                    2 -> {
                        ToastHelper.show("减少类似推荐内容，登录更准确")
                        // An empty traceId is replaced by a fixed fallback so that the report
                        // always has a trace value.
                        val traceId = if (TextUtils.isEmpty(viewModel.traceId)) "Alibaba" else viewModel.traceId
                        val map = AppHelpers.o("page_id", "VideoCardProvider", "module_id", "module-home")
                        map.put("work_id", viewModel.workId)
                        map.put("work_name", viewModel.title)
                        // The dislike event is reported only when traceInfo is present; the toast
                        // is shown either way.
                        if (!TextUtils.isEmpty(viewModel.traceInfo)) {
                            TrackingReporter.report(
                                cardView.context, traceId, viewModel.traceInfo, viewModel.workId, "video", map as Map<String, String>,
                                BHV_EVT_TYPE.unlike, "dislike_item", "101", viewModel.sceneId
                            )
                        }
                    }
                    // This branch reports by videoId, while sharing above uses workId.
                    3 -> ARouter.getInstance().build("/user/jubao")
                        .withString("video_id", "${viewModel.videoId}").navigation()
                    4 -> {
                        val jzvd = Jzvd.CURRENT_JZVD
                        if (jzvd != null) {
                            jzvd.onStatePause()
                            val downloader = ProjectScreenHelper.getInstance(owner.activity)
                            val aliVideoId = viewModel.ali_video_id
                            downloader.mediaTitle = ""
                            // The default branch casts by aliVideoId and leaves mediaUrl empty,
                            // the reverse of kind 2.
                            downloader.mediaId = aliVideoId
                            downloader.mediaUrl = ""
                            downloader.showDialog()
                            downloader.startSearch()
                            downloader.connectListener = io.reactivex.internal.operators.observable.t_2(11)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    @Throws(EndOfFileException::class)
    override fun readUnsignedShort(): Short {
        val c: ByteBuffer = target as ByteBuffer
        // Reads exactly one byte and throws when none remain, so callers can tell end of data from
        // a zero byte.
        if (c.remaining() < 1) {
            throw EndOfFileException()
        }
        // The mask turns a signed byte into 0..255, for example byte -1 becomes 255.
        return (c.get().toInt() and 0xFF).toShort()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        //获取导航栏高度
        val navBarHeight = insets.systemWindowInsetBottom
        // Only the bottom, left and right insets are copied; the top inset is not used.
        val helper = target as NavigationBarHelper
        helper.insetBottom = navBarHeight
        helper.insetLeft = insets.systemWindowInsetLeft
        helper.insetRight = insets.systemWindowInsetRight
        helper.applyInsets()
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }

    override fun onDenied(permissionsDeniedForever: MutableList<String>, doNotAskAgain: Boolean) {
        // target must be a TypedHandler whose holder is an Activity, because both the toasts and
        // the settings intent need it.
        val holder = target as TypedHandler
        if (doNotAskAgain) {
            ToastHelper.showOn(holder.holder as Activity, "被永久拒绝授权，请手动授予权限")
        } else {
            ToastHelper.showOn(holder.holder as Activity, "获取权限失败，请手动授予权限")
        }
        val activity = holder.holder as Activity
        // The permission screen opens after either toast. The denied list must really be an
        // ArrayList, or the cast throws.
        StartActivityManager.startActivityForResult(
            activity,
            PermissionIntents.getSmartPermissionIntent(activity, permissionsDeniedForever as ArrayList<String>),
            1025
        )
    }

    override fun onGranted(permissionsGranted: MutableList<String>, isAll: Boolean) {
        // Partial grants do nothing; the photo is taken only when every requested permission was
        // granted.
        if (isAll) {
            ((target as TypedHandler).payload as CameraPermissionListener).takeCameraPhoto()
        }
    }

    override fun onNetUnConnected() {
    }

    override fun onSelect(position: Int, text: String) {
        val activity = ((target as RankTypeSelector).activity as RankListActivity)
        // Selecting the already active type returns early, so the list is not reloaded for no
        // change.
        if (activity.type == position) {
            return
        }
        activity.type = position
        // Only the fragment on the visible page gets the new index and reload; other pages keep
        // their old type.
        val fragment = activity.pagerAdapter.getItem(
            (activity.binding as RankListBinding).viewPager.currentItem
        ) as RankChannel?
        if (fragment != null) {
            fragment.index = position
            val viewModel = fragment.viewModel
            // A fragment whose view model is not yet set is updated in index only, with no load.
            if (viewModel != null) {
                (viewModel as RankListViewModel).loadRankList(position)
            }
        }
    }

    override fun build(factory: LoaderRequest): ModelLoader = when (kind) {
        // Passing this handler makes AssetUriLoader call back into buildFetcher for each asset.
        18 -> AssetUriLoader(target as AssetManager, this)
        else -> TimeoutModelLoader(target as ActionHandler)
    }

    fun setFieldValue(serializable: Serializable?, value: Any?) {
        try {
            (target as Field).set(serializable, value)
        } catch (e: IllegalAccessException) {
            // A failed write becomes an unchecked AssertionError, so callers carry no checked
            // exception.
            throw AssertionError(e)
        }
    }

    override fun read(byteArray: ByteArray?, byteCount: Int): Int {
        val c: ByteBuffer = target as ByteBuffer
        // The count is clamped to what remains, for example 3 remaining and byteCount 10 copies 3
        // bytes into the start of byteArray and returns 3.
        val toRead = min(byteCount, c.remaining())
        // With nothing to copy the method returns -1, the usual end-of-stream signal; a byteCount
        // of 0 also returns -1.
        if (toRead == 0) {
            return -1
        }
        c[byteArray, 0, toRead]
        return toRead
    }

    override fun skip(byteCount: Long): Long {
        val c: ByteBuffer = target as ByteBuffer
        // Skipping is clamped to the remaining bytes, for example 5 remaining and a request of 8
        // moves 5 and returns 5.
        val toSkip = (min(c.remaining().toLong(), byteCount)).toInt()
        (c as Buffer).position(c.position() + toSkip)
        return toSkip.toLong()
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 29 prints a fixed description with the held notification embedded, and a null
            // target prints as null.
            29 -> "ForegroundServiceConfig{notificationId=17301506, notificationChannelId='filedownloader_channel', notificationChannelName='Filedownloader', notification=" +
                (target as Notification?) + ", needRecreateChannelId=true}"
            else -> super.toString()
        }
    }
}
