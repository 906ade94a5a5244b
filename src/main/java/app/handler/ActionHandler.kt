package app.handler

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import android.os.Debug
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.a_2
import anr.AnrMonitor
import app.databinding4.VideoFunctionListBinding
import call.Call
import call.Callback
import call.Response
import call.ResponseFuture
import cardmore.VideoMoreDialog
import clientinfo.ClientInfo
import clientinfo.DeviceInfo
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.k_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.jaldavan.common.ui.ShareCardActivity
import com.jaldavan.common.utils.`MobRecAgent$BHV_EVT_TYPE` as BHV_EVT_TYPE
import com.jaldavan.community.rankList.RankListActivity
import com.jaldavan.download.activity.AliyunPlayerDownloadListActivity
import com.jaldavan.download.activity.DownloadMainActivity
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.jaldavan.libDownload.util.download.`AliyunDownloadMediaInfo$Status` as Status
import com.google.gson.internal.ObjectConstructor
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import com.tencent.bugly.proguard.w
import crash.CrashDetail
import crash.CrashManager
import crash.CrashStrategy
import app.download.ui.DownloadAdapter
import downloadlist.OnDownloadItemClickListener
import download.DownloadItem
import download.DownloadGlobal as DownloadStore
import album.episode.EpisodeAdapter
import functionlist.FunctionListener
import holder.CallbackHolder
import httploader.HttpUrlLoader
import imageheader.Reader
import app.download.ui.OnItemClickListener
import mainbinding.ActivityDownloadMainBinding
import modelloader.AssetFetcherFactory
import modelloader.AssetUriLoader
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import modelloader.ModelLruCache
import modelloader.MultiModelLoaderFactory
import nativerecord.NativeRecord
import navbar.NavigationBarHelper
import network.NetworkListener
import permission.PermissionListener
import permission.PermissionIntents
import permission.StartActivityManager
import adapter.BaseQuickAdapter
import rankbinding.ActivityRankListBinding
import rankselect.RankTypeSelector
import reflection.ReflectionHelper
import app.refresh.RefreshListener
import select.OnSelectListener
import speed.SpeedDialog
import toast.ToastHelper
import tracking.PermissionAction
import tracking.RecAgentHelper
import transition.FadeTransition
import app.transition.NoTransition
import transition.Transition
import app.transition.TransitionFactory
import verticalmore.VerticalMoreDialog
import videodownload.VideoDownloader
import videolist.SpeedDialogActions
import videolist.SpeedSelectListener
import videolist.VideoListFragment
import java.io.File
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.min

/**
 * One class serves many callbacks. The kind selects the behaviour, and target holds the object
 * that behaviour casts to. Calling a method whose expected target type differs from the stored one
 * throws ClassCastException.
 */
class ActionHandler(@JvmField val kind: Int, @JvmField var target: Any?) : OnSelectListener, RefreshListener,
    OnDownloadItemClickListener,
    OnItemClickListener, NetworkListener,
    OnApplyWindowInsetsListener,
    FunctionListener,
    ObjectConstructor<Any?>, ModelLoaderFactory, AssetFetcherFactory, Reader,
    Callback, TransitionFactory, PermissionListener {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 23 keeps the ClientInfo that assembleReport reads.
     */
    constructor(context: Context, clientInfo: ClientInfo, strategy: CrashStrategy) : this(23, clientInfo)

    /**
     * Kind 20 wraps a nested kind-19 handler, which build(factory) hands to HttpUrlLoader. Every
     * other kind wraps a ModelLruCache of size 500.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            20 -> ActionHandler(19)
            else -> ModelLruCache(500L)
        }
    )

    /**
     * Made accessible once here, so setFieldValue can write non-public fields.
     */
    constructor(field: Field) : this(15, field) {
        field.isAccessible = true
    }

    constructor(buffer: ByteBuffer) : this(22, buffer) {
        // Byte order only affects multi-byte reads. readUInt16 composes its bytes high-first on
        // its own.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    private fun ignore(ignore: Int) {
    }

    override fun onFailure(call: Call, error: Throwable) {
        (target as ResponseFuture).completeExceptionally(error)
    }

    override fun onResponse(response: Response) {
        val successful = response.raw.isSuccessful
        val future = target as ResponseFuture
        // Only a successful response completes normally. Any other response fails the future with
        // an HttpException that carries it.
        if (successful) {
            future.complete(response.body)
            return
        }
        future.completeExceptionally(HttpException(response))
    }

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition {
        // Images served from the memory cache appear without animation.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.NO_ANIMATION
        }
        // the fade transition is created lazily and reused
        if (target as FadeTransition? == null) {
            // Target must start as null or a FadeTransition. After the first call the same
            // instance is returned every time.
            target = FadeTransition()
        }
        return target as FadeTransition
    }

    override fun onRefresh() {
        ((target as CallbackHolder).delegate as EpisodeAdapter).notifyDataSetChanged()
    }

    override fun onItemClick(adapter: BaseQuickAdapter, position: Int) {
        val vm = adapter.data[position] as DownloadItem
        val owner: DownloadMainActivity = target as DownloadMainActivity
        if (owner.isEditMode) {
            // For grouped items, every completed item with the same non-empty groupKey in
            // DownloadStore is toggled, not just the clicked one.
            if (vm.count > 1) {
                // toggle every completed item of the same group
                for (i in 0 until DownloadStore.items.size) {
                    val temp: DownloadItem = DownloadStore.items[i] as DownloadItem
                    if (temp.status == Status.Complete && !TextUtils.isEmpty(temp.groupKey)
                        && temp.groupKey == vm.groupKey
                    ) {
                        temp.selected = !temp.selected
                        DownloadStore.items[i] = temp
                    }
                }
            } else {
                vm.selected = !vm.selected
            }
            // Any unselected item clears select-all and resets its label. Nothing here sets
            // select-all back to true.
            for (i in 0 until adapter.data.size) {
                if (!(adapter.data[i] as DownloadItem).selected) {
                    owner.isSelectAll = false
                    (owner.binding as ActivityDownloadMainBinding).selectAllText.text =
                        owner.resources.getString(2131951738)
                }
            }
            owner.downloadedAdapter.setData(position, vm)
            adapter.notifyItemChanged(position)
            owner.refreshSelection()
            return
        }
        // Outside edit mode only completed items react, and only when they have a save path and a
        // non-empty vid.
        if (vm.status == Status.Complete) {
            Log.e("TAG", "==播放视频==地址==" + vm.savePath)
            if (vm.savePath != null && !TextUtils.isEmpty(vm.vid)) {
                if (vm.vid.contains("_")) {
                    // The album id is the text before the first underscore, so "123_45" gives
                    // "123".
                    val split = vm.vid.split("_")
                    val albumId = if (split.isNotEmpty()) split[0] else ""
                    // A grouped item with several episodes opens the album's downloaded list
                    // instead of playing.
                    if (!TextUtils.isEmpty(vm.groupKey) && vm.count > 1) {
                        ARouter.getInstance().build("/download/downloaded")
                            .withString("albumId", albumId)
                            .withString("albumName", vm.albumName)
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
                // A vid without an underscore is passed as the work id.
                ARouter.getInstance().build("/video/VideoNoSmooth").withString("workId", vm.vid)
                    .withBoolean("isDownLoad", true)
                    .withString("videoPath", vm.savePath).withString("videoTitle", vm.title)
                    .withString("videoCover", vm.coverUrl)
                    .withString("source_page", "my_cache").navigation()
            }
        }
    }

    override fun buildFetcher(manager: AssetManager, path: String): e_2 {
        return k_2(manager, path, 1)
    }

    override fun onDownloadItemClick(adapter: DownloadAdapter, position: Int) {
        val downloadItem = adapter.items[position] as DownloadItem
        val activity: AliyunPlayerDownloadListActivity = target as AliyunPlayerDownloadListActivity
        if (activity.isEditMode) {
            downloadItem.selected = !downloadItem.selected
            for (i in 0 until adapter.items.size) {
                if (!(adapter.items[i] as DownloadItem).selected) {
                    activity.isSelectAll = false
                    activity.selectAllView.text = activity.resources.getString(2131951738)
                }
            }
            //刷新选择item
            adapter.notifyItemChanged(position, 1)
            activity.refreshSelection()
            return
        }
        val status = downloadItem.status
        // Prepare, Stop, Error and Wait fall through to the toast and the downloading page. Start
        // opens that page without a toast. Statuses other than Complete do nothing.
        if (status != Status.Prepare && status != Status.Stop && status != Status.Error && status != Status.Wait) {
            if (status == Status.Start) {
                a_2.x("/download/downloading")
                return
            }
            if (status == Status.Complete) {
                Log.e("TAG", "==播放视频==地址==" + downloadItem.savePath)
                if (downloadItem.savePath != null && !TextUtils.isEmpty(downloadItem.vid)) {
                    if (downloadItem.vid.contains("_")) {
                        val split = downloadItem.vid.split("_")
                        val albumId = if (split.isNotEmpty()) split[0] else ""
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
            return
        }
        // The toast appears only while nothing is downloading.
        if (!activity.isDownloading) {
            Toast.makeText(activity, activity.resources.getString(2131951736), Toast.LENGTH_SHORT).show()
        }
        //跳转到正在下载
        a_2.x("/download/downloading")
    }

    @Throws(EndOfFileException::class)
    override fun readUInt16(): Int {
        // The first byte read becomes the high byte. Bytes 0x12 then 0x34 give 0x1234 (4660).
        // Fewer than two remaining bytes throw EndOfFileException.
        return (readUnsignedShort().toInt() shl 8) or readUnsignedShort().toInt()
    }

    override fun onNetConnected() {
    }

    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // Passes on the constructor's own exception as the cause, not the reflective wrapper.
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

    fun assembleReport(
        record: String?,
        logStatus: String?,
        exceptionTime: Long,
        exceptionTypeName: String?,
        throwMsg: String?,
        throwStack: String?,
        throwCausedBy: String?,
        signalName: String?,
        signalCodeName: String?,
        nativeCodeDebugInfo: String?,
        fingerprint: String?,
        address: String?,
        signalStackData: ByteArray?,
        sigcodes: HashMap<*, *>?
    ): CrashDetail {
        // The ANR flag is read once and drives both the log line and anrNote.
        val isAnrCrash: Boolean = (CrashManager.getInstance().anrMonitor as AnrMonitor).anrHappened.get()
        if (isAnrCrash) {
            w.n(
                3,
                "This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful!"
            )
        }
        val crashInfo = CrashDetail()
        crashInfo.crashType = 1
        val clientInfo = target as ClientInfo
        crashInfo.appVersion = clientInfo.getAppVersion()
        crashInfo.deviceId = clientInfo.deviceId
        crashInfo.appId = clientInfo.getAppId()
        // appVersion, deviceId and appId are read before refresh() and userId after it.
        clientInfo.refresh()
        crashInfo.userSceneTag = "unknown"
        crashInfo.exceptionType = exceptionTypeName
        crashInfo.anrNote =
            if (isAnrCrash) " This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful![Bugly]" else ""
        crashInfo.exceptionMessage = throwMsg
        // A null stack is stored and hashed as an empty string, so stackHash is always computed.
        val stack = throwStack ?: ""
        crashInfo.exceptionStack = stack
        crashInfo.crashTime = exceptionTime
        crashInfo.stackHash = w.B(stack.toByteArray())
        crashInfo.processRecord = record
        crashInfo.logStatus = logStatus
        crashInfo.userId = clientInfo.getUserId()
        synchronized(clientInfo) {
        }
        crashInfo.sessionInfo = null
        synchronized(clientInfo) {
        }
        crashInfo.userData = null
        crashInfo.signalCode = signalCodeName
        // The handler instance is read under the class lock and its record directory under the
        // instance lock.
        val handler: NativeCrashHandler? = synchronized(NativeCrashHandler::class.java) {
            NativeCrashHandler.j
        }
        val nativeRecordDir: String? = if (handler != null) synchronized(handler) { handler.e } else null
        var extraRecordInfo: String? = null
        // Native record files are read only when both the record directory and a signal code are
        // known. Otherwise extraRecordInfo stays null.
        if (nativeRecordDir != null && signalCodeName != null) {
            val builder = StringBuilder()
            val regReader = w.b(nativeRecordDir, "reg_record.txt")
            var regInfo: String? = null
            if (regReader != null) {
                try {
                    val regBuilder = StringBuilder()
                    val header = regReader.readLine()
                    // A register file whose first line does not start with this signal code adds
                    // nothing, so regInfo stays null and the section is left out.
                    if (header != null && header.startsWith(signalCodeName)) {
                        // registers are written four per row, padded into columns
                        var width = 18
                        var count = 0
                        var lastLength = 0
                        while (true) {
                            val line = regReader.readLine() ?: break
                            // Each row starts with two spaces; later columns are padded from a
                            // 16-space string to the current width minus the previous value's
                            // length. With width 18 and a previous value 10 long, 8 spaces are
                            // added.
                            if (count % 4 == 0) {
                                if (count > 0) {
                                    regBuilder.append("\n")
                                }
                                regBuilder.append("  ")
                            } else {
                                // Once any non-first column is longer than 16 characters, the
                                // width becomes 28 for every later column in this file.
                                if (line.length > 16) {
                                    width = 28
                                }
                                regBuilder.append("                ".substring(0, width - lastLength))
                            }
                            lastLength = line.length
                            regBuilder.append(line)
                            count++
                        }
                        regInfo = regBuilder.append("\n").toString()
                    }
                } catch (t: Throwable) {
                    // Read errors are only logged. Whatever was built so far is dropped and the
                    // file is still closed in the finally block.
                    w.o(2, t)
                } finally {
                    try {
                        regReader.close()
                    } catch (e: Exception) {
                        w.o(2, e)
                    }
                }
            }
            if (regInfo != null && regInfo.isNotEmpty()) {
                builder.append("Register infos:\n")
                builder.append(regInfo)
            }
            val mapReader = w.b(nativeRecordDir, "map_record.txt")
            var soInfo: String? = null
            if (mapReader != null) {
                try {
                    val soBuilder = StringBuilder()
                    val header = mapReader.readLine()
                    // The map file uses the same header check. Each following line is indented by
                    // two spaces and ends with its own newline.
                    if (header != null && header.startsWith(signalCodeName)) {
                        while (true) {
                            val line = mapReader.readLine() ?: break
                            soBuilder.append("  ")
                            soBuilder.append(line)
                            soBuilder.append("\n")
                        }
                        soInfo = soBuilder.toString()
                    }
                } catch (t: Throwable) {
                    w.o(2, t)
                } finally {
                    try {
                        mapReader.close()
                    } catch (e: Exception) {
                        w.o(2, e)
                    }
                }
            }
            if (soInfo != null && soInfo.isNotEmpty()) {
                // The blank line separating the sections is added only when the register section
                // came first.
                if (builder.length > 0) {
                    builder.append("\n")
                }
                builder.append("System SO infos:\n")
                builder.append(soInfo)
            }
            extraRecordInfo = builder.toString()
        }
        if (!w.A(extraRecordInfo)) {
            crashInfo.nativeRecordInfo = extraRecordInfo
        }
        // The backup path is set only when the file already exists on disk.
        var backupRecordPath: String? = null
        if (nativeRecordDir != null) {
            val backupFile = File(nativeRecordDir, "backup_record.txt")
            if (backupFile.exists()) {
                backupRecordPath = backupFile.absolutePath
            }
        }
        crashInfo.backupRecordPath = backupRecordPath
        crashInfo.nativeLog = NativeRecord.readLog(nativeCodeDebugInfo, false)
        crashInfo.nativeLogExtra = NativeRecord.readLog(fingerprint, true)
        crashInfo.signalName = signalName
        crashInfo.causedBy = throwCausedBy
        crashInfo.address = address
        crashInfo.totalRam = clientInfo.getTotalRam()
        crashInfo.totalRom = clientInfo.getTotalRom()
        crashInfo.totalSdcard = clientInfo.getTotalSdcard()
        // Debug.getPss reports kilobytes, and this converts to bytes, e.g. 51200 kB becomes
        // 52428800.
        crashInfo.pss = Debug.getPss() * 1024L
        crashInfo.freeMemory = DeviceInfo.getFreeMemory()
        // Used heap is the heap the runtime has reserved minus the part of it that is free.
        crashInfo.usedHeap = Runtime.getRuntime()
            .totalMemory() - Runtime.getRuntime().freeMemory()
        // These counts are set to -1 here rather than measured.
        crashInfo.nativeCrashCount = -1L
        crashInfo.anrCount = -1L
        crashInfo.catchCount = -1L
        // A missing native log is replaced by fixed text, so the report never carries a null log.
        if (crashInfo.nativeLog == null) {
            crashInfo.nativeLog =
                "This crash occurred at last process! Log is miss, when get an terrible ABRT Native Exception etc."
        }
        crashInfo.launchTime = -1L
        crashInfo.launchState = -1
        crashInfo.processState = -1
        crashInfo.extraMap = sigcodes
        crashInfo.extraInfo = clientInfo.getExtraInfo()
        crashInfo.certInfo = null
        // Overrides the null record assigned above with a placeholder.
        if (record == null) {
            crashInfo.processRecord = "unknown(record)"
        }
        // When no signal stack data is given, stackData keeps whatever CrashDetail starts with.
        if (signalStackData != null) {
            crashInfo.stackData = signalStackData
        }
        return crashInfo
    }

    override fun onMoreClick(position: Int) {
        when (kind) {
            13 -> {
                val owner = this.target as VideoListFragment
                val dataList: List<VideoInfo> = (owner.binding as VideoFunctionListBinding).functionList.dataList
                // getOrNull makes an out-of-range position do nothing.
                val vm: VideoInfo? = dataList.getOrNull(position)
                if (vm != null) {
                    val prepare = owner.playerPool.findPlayer(vm.playId)
                    // The speed dialog opens only when a player for this item exists. It starts at
                    // that player's current speed.
                    if (prepare != null) {
                        val speed: Float = prepare.player.speed
                        val dialog = SpeedDialog()
                        val args = Bundle()
                        args.putFloat("key_speed", speed)
                        dialog.arguments = args
                        dialog.show(owner.childFragmentManager, "")
                        dialog.speedListener = SpeedSelectListener(
                            dialog,
                            speed,
                            vm,
                            prepare
                        )
                        dialog.actionListener = SpeedDialogActions(
                            dialog,
                            owner,
                            vm,
                            position,
                            1
                        )
                    }
                }
            }
            else ->
                (target as AUIVideoFunctionListView).functionListener?.onMoreClick(position)
        }
    }

    override fun onOptionClick(position: Int) {
        when (kind) {
            2 -> {
                val owner = target as VerticalMoreDialog
                BaseDialogFragment.d()
                val viewModel = owner.viewModel
                when (position) {
                    0, 1 -> ShareCardActivity.start(
                        owner.cardView.activity,
                        viewModel.id,
                        viewModel.authorUrl,
                        viewModel.nickName,
                        viewModel.title,
                        viewModel.coverUrl
                    )
                    2 -> ToastHelper.show("减少类似推荐内容，登录更准确")
                    3 -> ARouter.getInstance().build("/user/jubao")
                        .withString("video_id", "${viewModel.videoId}").navigation()
                    // Download runs only while a Jzvd player is current, and that player is paused
                    // first. Kind 2 downloads by URL and the default branch by aliVideoId.
                    4 -> {
                        val jzvd = Jzvd.CURRENT_JZVD
                        if (jzvd != null) {
                            jzvd.onStatePause()
                            val downloader = VideoDownloader.with(owner.activity)
                            val playerUrl = viewModel.playerUrl
                            downloader.name = ""
                            downloader.aliVideoId = ""
                            downloader.url = playerUrl
                            downloader.prepare()
                            downloader.start()
                            downloader.callback = io.reactivex.internal.operators.observable.t_2(1)
                        }
                    }
                    else -> {}
                }
            }
            // Kind 13 ignores option clicks.
            13 -> {}
            21 ->
                (target as AUIVideoFunctionListView).functionListener?.onOptionClick(position)
            else -> {
                val owner = target as VideoMoreDialog
                BaseDialogFragment.d()
                val cardView = owner.cardView
                val viewModel = owner.viewModel
                when (position) {
                    0, 1 -> ShareCardActivity.start(
                        cardView.activity,
                        viewModel.workId,
                        viewModel.authorUrl,
                        viewModel.nickName,
                        viewModel.title,
                        viewModel.coverUrl
                    )
                    2 -> {
                        ToastHelper.show("减少类似推荐内容，登录更准确")
                        // An empty traceId falls back to a fixed value.
                        val traceId = if (TextUtils.isEmpty(viewModel.traceId)) "Alibaba" else viewModel.traceId
                        val map = a_2.o("page_id", "VideoCardProvider", "module_id", "module-home")
                        map.put("work_id", viewModel.workId)
                        map.put("work_name", viewModel.title)
                        // The toast always shows, but the dislike event is reported only when
                        // traceInfo is non-empty.
                        if (!TextUtils.isEmpty(viewModel.traceInfo)) {
                            RecAgentHelper.reportEvent(
                                cardView.context, traceId, viewModel.traceInfo, viewModel.workId, "video", map,
                                BHV_EVT_TYPE.unlike, "dislike_item", "101", viewModel.sceneId
                            )
                        }
                    }
                    3 -> ARouter.getInstance().build("/user/jubao")
                        .withString("video_id", "${viewModel.videoId}").navigation()
                    4 -> {
                        val jzvd = Jzvd.CURRENT_JZVD
                        if (jzvd != null) {
                            jzvd.onStatePause()
                            val downloader = VideoDownloader.with(owner.activity)
                            val aliVideoId = viewModel.ali_video_id
                            downloader.name = ""
                            downloader.aliVideoId = aliVideoId
                            downloader.url = ""
                            downloader.prepare()
                            downloader.start()
                            downloader.callback = io.reactivex.internal.operators.observable.t_2(11)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Consumes exactly one byte, masked to 0..255. A stored byte of -1 returns 255.
     */
    @Throws(EndOfFileException::class)
    override fun readUnsignedShort(): Short {
        val c: ByteBuffer = target as ByteBuffer
        if (c.remaining() < 1) {
            throw EndOfFileException()
        }
        return (c.get().toInt() and 0xFF).toShort()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        //获取导航栏高度
        val navBarHeight = insets.systemWindowInsetBottom
        // Bottom, left and right insets are stored before applyInsets, which reads them.
        val helper = target as NavigationBarHelper
        helper.insetBottom = navBarHeight
        helper.insetLeft = insets.systemWindowInsetLeft
        helper.insetRight = insets.systemWindowInsetRight
        helper.applyInsets()
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onDenied(permissionsDeniedForever: MutableList<String>, doNotAskAgain: Boolean) {
        val holder = target as CallbackHolder
        if (doNotAskAgain) {
            ToastHelper.showOn(holder.host as Activity, "被永久拒绝授权，请手动授予权限")
        } else {
            ToastHelper.showOn(holder.host as Activity, "获取权限失败，请手动授予权限")
        }
        val activity = holder.host as Activity
        StartActivityManager.startActivityForResult(
            activity,
            PermissionIntents.getSmartPermissionIntent(activity, permissionsDeniedForever as ArrayList<String>),
            1025
        )
    }

    override fun onGranted(permissionsGranted: MutableList<String>, isAll: Boolean) {
        // The action proceeds only when every requested permission was granted.
        if (isAll) {
            ((target as CallbackHolder).delegate as PermissionAction).proceed()
        }
    }

    override fun onNetUnConnected() {
    }

    override fun onSelect(position: Int, text: String) {
        val activity = ((target as RankTypeSelector).activity as RankListActivity)
        // Re-selecting the current type does nothing. Otherwise only the fragment on the visible
        // page is reloaded.
        if (activity.currentType == position) {
            return
        }
        activity.currentType = position
        val fragment = activity.pagerAdapter.getItem(
            (activity.binding as ActivityRankListBinding).viewPager.currentItem
        ) as RankListFragment?
        if (fragment != null) {
            fragment.rankType = position
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                (viewModel as RankListViewModel).loadRankList(position)
            }
        }
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader = when (kind) {
        // Kind 18 builds asset loaders, using this handler as the fetcher factory. Other kinds
        // wrap the handler held in target.
        18 -> AssetUriLoader(target as AssetManager, this)
        else -> HttpUrlLoader(target as ActionHandler)
    }

    /**
     * The constructor already made the field accessible, so IllegalAccessException is treated as
     * impossible and rethrown as an AssertionError.
     */
    fun setFieldValue(serializable: Serializable?, value: Any?) {
        try {
            (target as Field).set(serializable, value)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Copies into the start of byteArray. Returns -1 both when the buffer is exhausted and when
     * byteCount is 0.
     */
    override fun read(byteArray: ByteArray?, byteCount: Int): Int {
        val c: ByteBuffer = target as ByteBuffer
        val toRead = min(byteCount, c.remaining())
        if (toRead == 0) {
            return -1
        }
        c[byteArray, 0, toRead]
        return toRead
    }

    /**
     * Clamps to what remains: remaining 10 and a request of 25 skip 10. The position call goes
     * through Buffer so it links on runtimes where ByteBuffer has no position(int) override of its
     * own.
     */
    override fun skip(byteCount: Long): Long {
        val c: ByteBuffer = target as ByteBuffer
        val toSkip = (min(c.remaining().toLong(), byteCount)).toInt()
        (c as Buffer).position(c.position() + toSkip)
        return toSkip.toLong()
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 29 formats a notification config. Other kinds use the default toString.
            29 -> "ForegroundServiceConfig{notificationId=17301506, notificationChannelId='filedownloader_channel', notificationChannelName='Filedownloader', notification=" +
                (target as Notification?) + ", needRecreateChannelId=true}"
            else -> super.toString()
        }
    }
}
