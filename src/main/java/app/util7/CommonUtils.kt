/*
 * Provides shared helpers for event logging, OAID lookup, M3U8 playlist handling, URL resolution,
 * DOM serialization and ROM detection. logEvent and logPromoteEvent create their producer through
 * initProducer on first use, merge buildCommonParams into the caller's map and queue one log.
 * parseM3u8Url and parseM3u8File turn playlist text into an M3u8Playlist, using matchGroup and
 * matchSingleGroup for tag values and, for network playlists, resolveUrl (built on getUrlOrigin)
 * for every URI. writeM3u8 later writes such a playlist to disk and fetches its keys. The two
 * producer fields are top-level mutable state that initProducer writes and the logging functions
 * read.
 */
@file:JvmName("CommonUtils")

package app.util7

import app.media.AppConfig
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import com.jaldavan.base.base.BaseApplication
import com.tencent.smtt.sdk.w
import app.oaid.AppUtils
import app.oaid.NamedEnum
import app.core.AppHelper
import app.util2.IoUtils
import logging.Logger2
import m3u8.M3u8Playlist
import m3u8.M3u8Segment
import m3u8.M3u8Tags
import app.utils.AppUtils as HttpUtils
import oaid.OpenIdClient
import openid.OpenIdHolder
import openid.OpenIdServiceConnection
import sdk.SdkConfig
import app.audio.StringUtils
import types.ItemType
import types.ItemTypes
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createUninterceptedCoroutine
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import kotlin.math.abs
import org.w3c.dom.Attr
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * When true, logs are added with flag 1 instead of 0 and initProducer uses a separate logstore
 * name for both clients.
 */
@JvmField
val DEBUG: Boolean = false

/**
 * Client for regular events. It is null until logEvent or initProducer(context, false) runs, and
 * it stays null if building the config throws LogProducerException.
 */
@JvmField
var producer: LogProducerClient? = null

/**
 * Client for promotion events, filled only by initProducer(context, true).
 */
@JvmField
var promoteProducer: LogProducerClient? = null

/**
 * Returns combine unchanged for the DEFAULT type (identity comparison). Otherwise it appends "_"
 * and the enum name, so "feed" with a type named X gives "feed_X". The receiver must also be a
 * NamedEnum, or the cast throws ClassCastException.
 */
fun ItemType.buildKey(
    combine: String
): String {
    if (ItemTypes.DEFAULT === this) {
        return combine
    }
    return StringUtils.builderOf(combine, "_").append((this as NamedEnum).name).toString()
}

/**
 * Scans NamedEnum.all linearly and returns the first entry whose name equals the argument exactly
 * (case-sensitive). It returns null for a null or empty name, or when nothing matches.
 */
fun findByName(name: String?): NamedEnum? {
    if (!TextUtils.isEmpty(name)) {
        for (i in NamedEnum.all) {
            if (name == i.name) {
                return i
            }
        }
    }
    return null
}

/**
 * Queues one event on the regular producer. An empty map returns before any initialization. The
 * caller's map is mutated: common parameters are merged in and overwrite caller keys with the same
 * names. context is dereferenced with !! only when the producer still has to be created. If
 * initProducer fails, producer stays null and the !! below throws.
 */
fun logEvent(
    context: Context?, strings: MutableMap<String, String>
) {
    if (strings.isEmpty()) {
        return
    }
    if (producer == null) {
        initProducer(context!!, false)
    }
    strings.putAll(buildCommonParams())
    val log: Log = Log()
    log.putContents(strings)
    val result: LogProducerResult = producer!!.addLog(log, if (DEBUG) 1 else 0)
    // event_name and page are read after the merge, only for the diagnostic line; a missing key
    // prints as an empty value.
    val name: String? = if (strings.containsKey("event_name")) strings["event_name"] else ""
    val page: String? = if (strings.containsKey("page")) strings["page"] else ""
    Logger2.log(
        "SLSLog", "addLog event_name=${name} page=${page} result=${result}"
    )
}

/**
 * Works the same way as logEvent but targets promoteProducer, which initProducer creates with
 * isPromote set to true.
 */
fun logPromoteEvent(
    context: Context?, strings: MutableMap<String, String>
) {
    if (strings.isEmpty()) {
        return
    }
    if (promoteProducer == null) {
        initProducer(context!!, true)
    }
    strings.putAll(buildCommonParams())
    val log: Log = Log()
    log.putContents(strings)
    val result: LogProducerResult = promoteProducer!!.addLog(log, if (DEBUG) 1 else 0)
    val name: String? = if (strings.containsKey("event_name")) strings["event_name"] else ""
    val page: String? = if (strings.containsKey("page")) strings["page"] else ""
    Logger2.log(
        "SLSLog", "addPromoteLog event_name=${name} page=${page} result=${result}"
    )
}

/**
 * Names the new element with the enum's toString(), not name(), so an overridden toString changes
 * the tag. The element is appended as the last child of parent and returned for chaining. Per the
 * DOM, parent must belong to this document, or appendChild throws.
 */
fun Document.appendElement(
    parent: Element, element: Enum<*>
): Element {
    val result: Element = this.createElement(element.toString())
    parent.appendChild(result)
    return result
}

/**
 * Blocking lookup. It requires SdkConfig.initialized and a non-main thread. The whole body holds
 * the receiver's monitor, so concurrent callers run one after another. An existing binder is
 * reused. Otherwise the service is bound and the thread waits on receiver.lock for up to 3
 * seconds. A RemoteException, or a binder still missing after the wait, yields "".
 */
fun getOaid(context: Context): String {
    if (!SdkConfig.initialized) {
        throw RuntimeException("SDK Need Init First!")
    }
    val receiver: OpenIdClient = OpenIdHolder.receiver
    val applicationContext: Context = context.applicationContext
    synchronized(receiver) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot run on MainThread")
        }
        if (receiver.binder != null) {
            try {
                return receiver.fetchOaid(applicationContext)
            } catch (e: RemoteException) {
                e.printStackTrace()
                return ""
            }
        }
        val intent: Intent = Intent()
        intent.setComponent(
            ComponentName(
                "com.heytap.openid", "com.heytap.openid.IdentifyService"
            )
        )
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE")
        // If bindService returns false there is nothing to wait for, and control falls straight to
        // the binder check below.
        if (applicationContext.bindService(
                intent, receiver.connection as OpenIdServiceConnection, Context.BIND_AUTO_CREATE
            )
        ) {
            // wait() needs the monitor of the same object it is called on. A notify on
            // receiver.lock ends the wait early; otherwise execution continues after 3000 ms.
            // Catching InterruptedException clears the thread's interrupt flag.
            synchronized(receiver.lock) {
                try {
                    (receiver.lock as java.lang.Object).wait(3000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        if (receiver.binder == null) {
            return ""
        }
        return try {
            receiver.fetchOaid(applicationContext)
        } catch (e: RemoteException) {
            e.printStackTrace()
            ""
        }
    }
}

/**
 * Adds in Long so the sum itself cannot overflow, then checks that the sum survives truncation to
 * Int. For example, Int.MAX_VALUE.safeAdd(1) gives 2147483648L, which truncates to -2147483648, so
 * it throws ArithmeticException.
 */
fun Int.safeAdd(increment: Int): Int {
    val sum: Long = this.toLong() + increment
    if (sum != sum.toInt().toLong()) {
        throw ArithmeticException("overflow: checkedAdd($this, $increment)")
    }
    return sum.toInt()
}

/**
 * Delegates to the stdlib intrinsic. The returned continuation has not started. Calling
 * resume(Unit) runs the body on the resuming thread without going through any
 * ContinuationInterceptor, and the result or exception goes to completion. Each call creates a
 * fresh coroutine.
 */
fun <T> (suspend () -> T).createCoroutineUnintercepted(
    completion: Continuation<T>
): Continuation<Unit> {
    return this.createUninterceptedCoroutine(completion)
}

/**
 * Same as the overload above, except that the block runs with receiver bound as its receiver.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R, completion: Continuation<T>
): Continuation<Unit> {
    return this.createUninterceptedCoroutine(receiver, completion)
}

/**
 * Writes remote.m3u8 into m3U8Dir and returns early if that file already exists. Each segment's
 * tags are written in this order: MAP, KEY, DISCONTINUITY, EXTINF, then the URI. For a keyed
 * segment with a URI, the key is downloaded, saved as local_<index>.key, and classified into
 * segment.keyIsCjk. The KEY line written to the file still carries the remote URI.
 */
@Throws(IOException::class)
fun writeM3u8(
    m3U8Dir: File, playlist: M3u8Playlist
) {
    val file: File = File(m3U8Dir, "remote.m3u8")
    if (file.exists()) {
        return
    }
    val writer: BufferedWriter = BufferedWriter(FileWriter(file, false))
    writer.write("#EXTM3U\n")
    writer.write("#EXT-X-VERSION:" + playlist.version + "\n")
    writer.write("#EXT-X-MEDIA-SEQUENCE:" + playlist.mediaSequence + "\n")
    writer.write("#EXT-X-TARGETDURATION:" + playlist.targetDuration + "\n")
    for (segment in playlist.segments) {
        if (segment.hasMap) {
            // Raw strings give literal quotes, so a map URI u writes URI="u", with ,BYTERANGE="r"
            // appended when a range exists.
            var attrValue: String = """URI="${segment.mapUri}""""
            if (segment.mapRange != null) {
                attrValue += """,BYTERANGE="${segment.mapRange}""""
            }
            writer.write("#EXT-X-MAP:$attrValue\n")
        }
        // A null keyMethod drops the KEY tag even when hasKey is set. With a method but no keyUri,
        // only METHOD=... is written, for example METHOD=NONE.
        if (segment.hasKey && segment.keyMethod != null) {
            var attrValue = "METHOD=${segment.keyMethod}"
            if (segment.keyUri != null) {
                attrValue += ",URI=\"${segment.keyUri}\""
                // Download the key and keep a local copy next to the playlist
                val url: URL = URL(segment.keyUri)
                // The download runs on the caller's thread. The whole key is read into memory, and
                // use() closes the stream afterwards.
                val keyBytes: ByteArray = url.openStream().use { it.readBytes() }
                // The key bytes are read back as text lines in the platform charset and joined
                // without separators, before regex removal, removal of Unicode punctuation (\p{P})
                // and trimming of characters up to ' '.
                val input: BufferedReader = BufferedReader(InputStreamReader(keyBytes.inputStream()))
                val content: StringBuilder = StringBuilder()
                var temp: String? = null
                while (input.readLine().also {
                        temp = it
                    } != null) {
                    content.append(temp)
                }
                val strTmp: String = content.toString()
                val matcher: Matcher = Pattern.compile("\\s*|t*|r*|n*").matcher(strTmp)
                val destStr: String = matcher.replaceAll("")
                val destStr2: String = destStr.replace("\\p{P}".toRegex(), "").trim { it <= ' ' }
                // Count characters that are neither letters, digits nor CJK characters and punctuation
                var otherCount: Float = 0F
                val destArray: CharArray = destStr2.toCharArray()
                val given: Float = destArray.size.toFloat()
                // Letters and digits are skipped first. Because isLetterOrDigit is true for CJK
                // ideographs, the block test below is reached only by characters that are not
                // letters or digits.
                for (i in destArray) {
                    if (Character.isLetterOrDigit(i)) {
                        continue
                    }
                    val uB: Character.UnicodeBlock? = Character.UnicodeBlock.of(i)
                    if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS != uB && Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS != uB && Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A != uB && Character.UnicodeBlock.GENERAL_PUNCTUATION != uB && Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION != uB && Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS != uB) {
                        otherCount++
                    }
                }
                // The given > 0 check keeps an empty cleaned string from dividing by zero. For
                // example, 16 remaining characters with 8 counted gives 0.5 > 0.4, so the result
                // is true.
                segment.keyIsCjk = given > 0 && otherCount / given > 0.4
                // The raw downloaded bytes are saved, not the cleaned text. The file name uses the
                // segment index, so each keyed segment writes its own file, overwriting any
                // earlier one.
                val keyFile: File = File(m3U8Dir, "local_${segment.index}.key")
                val keyFileOutputStream: FileOutputStream = FileOutputStream(keyFile)
                keyFileOutputStream.write(keyBytes)
                input.close()
                keyFileOutputStream.close()
                // IV is appended only inside the keyUri branch, so a KEY tag without a URI never
                // carries an IV.
                if (segment.keyIv != null) {
                    attrValue = StringUtils.builderOf(attrValue, ",IV=").append(segment.keyIv)
                        .toString()
                }
            }
            writer.write("#EXT-X-KEY:$attrValue\n")
        }
        if (segment.discontinuity) {
            writer.write("#EXT-X-DISCONTINUITY\n")
        }
        // A Float duration prints like 10.0, followed by a comma and an empty title.
        writer.write("#EXTINF:${segment.duration},\n")
        writer.write(segment.uri)
        writer.newLine()
    }
    // ENDLIST is written regardless of playlist.endList, so the output always reads as a finished
    // playlist.
    writer.write("#EXT-X-ENDLIST")
    writer.flush()
    writer.close()
}

/**
 * Replaces & before < and >, because reversing the order would turn the &lt; just produced into
 * &amp;lt;. None of these characters is a regex metacharacter, so toRegex matches them literally.
 * For example, "a<b & 'c'" with true becomes "a&lt;b &amp; &apos;c&apos;".
 */
fun escapeXml(
    xml: String, escapeApsAndQuotes: Boolean
): String {
    var xml = xml
    xml = xml.replace("&".toRegex(), "&amp;").replace("<".toRegex(), "&lt;").replace(
        ">".toRegex(), "&gt;"
    )
    if (escapeApsAndQuotes) xml = xml.replace("'".toRegex(), "&apos;").replace(
        "\"".toRegex(), "&quot;"
    )
    return xml
}

/**
 * Builds a fresh map of device, app and user fields for every log call. The map covers model and
 * brand with spaces turned into underscores, versions, channel, device id, package name, a
 * constant "os" value, the formatted time and the user id. If getPackageInfo throws, the exception
 * is printed and the !! that follows throws.
 */
fun buildCommonParams(): HashMap<String, String> {
    val map: HashMap<String, String> = HashMap<String, String>()
    val model: String = Build.MODEL
    // A non-empty model has its spaces replaced, so "Pixel 7" becomes "Pixel_7"; an empty model
    // yields "".
    map.put("model", if ((if (model != null) model.length else 0) > 0) (if ((if (model != null) model.length else 0) > 0) (model?.replace(" ", "_").toString()) else "-") else "")
    val brand: String = Build.BRAND ?: ""
    map.put("brand", if (!TextUtils.isEmpty(brand)) (if ((if (brand != null) brand.length else 0) > 0) (brand?.replace(" ", "_").toString()) else "-") else "")
    val context: Context = BaseApplication.getInstance()
    var packageInfo: PackageInfo? = null
    try {
        packageInfo = context.packageManager.getPackageInfo(
            context.packageName, 16384
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    map.put("app_ver", packageInfo!!.versionName ?: "")
    map.put("os_ver", Build.VERSION.RELEASE)
    map.put("app_pcode", AppUtils.getChannelId())
    map.put("dev_id", AppHelper.getDeviceId())
    val appContext: Context = BaseApplication.getInstance()
    var appPackageInfo: PackageInfo? = null
    try {
        appPackageInfo = appContext.packageManager.getPackageInfo(
            appContext.packageName, 16384
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    map.put("package_name", appPackageInfo!!.packageName)
    map.put("os", "android")
    val date: Date = Date()
    // Uses the default locale and time zone at call time. A new formatter is made on each call, so
    // nothing is shared between threads.
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    map.put("log_time", dateFormat.format(date))
    map.put("user_id", AppConfig.getUserId())
    return map
}

fun getUrlOrigin(url: String): String {
    if (TextUtils.isEmpty(url)) {
        return ""
    }
    try {
        val location: URL = URL(url)
        val host = location.host
        if (host != null) {
            val indexOfHost: Int = url.indexOf(host)
            if (indexOfHost != -1) {
                val port: Int = location.port
                if (port != -1) {
                    return "${url.substring(0, indexOfHost + host.length)}:$port/"
                } else {
                    return "${url.substring(0, indexOfHost + host.length)}/"
                }
            }
        }
    } catch (e: Exception) {
    }
    return url
}

fun resolveUrl(
    rootUrl: String, relativeUrl: String
): String {
    if (TextUtils.isEmpty(rootUrl) || TextUtils.isEmpty(relativeUrl)) {
        return ""
    }
    if (rootUrl.startsWith("file://") || rootUrl.startsWith("/")) {
        return rootUrl
    }
    val rootDir: String = if (TextUtils.isEmpty(rootUrl)) "" else {
        val index: Int = rootUrl.lastIndexOf("/")
        if (index != -1) {
            rootUrl.substring(0, index + 1)
        } else {
            rootUrl
        }
    }
    val origin: String = getUrlOrigin(rootUrl)
    if (relativeUrl.startsWith("//")) {
        var scheme: String = ""
        if (!TextUtils.isEmpty(rootUrl)) {
            val index: Int = rootUrl.indexOf("://")
            if (index != -1) {
                scheme = rootUrl.substring(0, index)
            }
        }
        return "$scheme:$relativeUrl"
    } else if (relativeUrl.startsWith("/")) {
        var rootRelativePath: String = if (TextUtils.isEmpty(rootUrl)) "" else getUrlOrigin(rootUrl)
        if (!TextUtils.isEmpty(rootRelativePath)) {
            rootRelativePath = rootUrl.substring(rootRelativePath.length - 1)
        }

        // Finds the longest common character prefix of the root path and relativeUrl. Comparing
        // "/v/1/index.m3u8" with "/v/1/seg0.ts" gives "/v/1/". Since commonPath is always a prefix
        // of relativeUrl, commonPath plus the remainder below always rebuilds relativeUrl exactly.
        var commonPath: String = ""
        if (!TextUtils.isEmpty(rootRelativePath) && !TextUtils.isEmpty(relativeUrl)) {
            if (TextUtils.equals(rootRelativePath, relativeUrl)) {
                commonPath = rootRelativePath
            } else {
                val rootRelativePathChars: CharArray = rootRelativePath.toCharArray()
                val relativeUrlChars: CharArray = relativeUrl.toCharArray()
                val count: Int = rootRelativePathChars.size
                val count2: Int = relativeUrlChars.size
                var i: Int = 0
                while (i < count && i < count2) {
                    if (rootRelativePathChars[i] != relativeUrlChars[i]) {
                        break
                    }
                    i += 1
                }
                commonPath = rootRelativePath.substring(0, i)
            }
        }
        return StringUtils.builderOf(
            if (origin.endsWith("/")) StringUtils.substringOf(
                origin, 1, 0
            ) else origin, commonPath
        ).append(relativeUrl.substring(commonPath.length))
            .toString()
    } else if (relativeUrl.startsWith("http")) {
        return relativeUrl
    }
    return StringUtils.joinPath(rootDir, relativeUrl)
}

/**
 * Calls the hidden android.os.SystemProperties.get(key, "") by reflection. The method is static,
 * so the class passed as the invoke target is ignored. A missing property returns the "" default,
 * and any reflection failure is printed and also yields "".
 */
fun getExtParam(key: String): String {
    try {
        val add: Class<*> = Class.forName("android.os.SystemProperties")
        val invoke: Method = add.getMethod(
            "get", String::class.java, String::class.java
        )
        return invoke.invoke(add, key, "") as String
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return ""
}

/**
 * Concatenates the values of direct TEXT_NODE children only. CDATA sections and text inside nested
 * elements are left out. With no children, the range 0..-1 is empty and "" is returned.
 */
fun getTextContent(node: Node): String {
    val text: StringBuffer = StringBuffer()
    val childNodes: NodeList = node.childNodes
    for (i in 0..childNodes.length.minus(1)) {
        val childNode: Node = childNodes.item(i)
        if (childNode.nodeType == Node.TEXT_NODE) {
            text.append(childNode.nodeValue)
        }
    }
    return text.toString()
}

/**
 * Builds one producer config and assigns the client to promoteProducer or producer depending on
 * isPromote. An existing client in that field is replaced without being closed. On
 * LogProducerException the field keeps its previous value, which is null on first use.
 */
fun initProducer(
    context: Context, isPromote: Boolean
) {
    val project = "yufengyun-sls"
    val endpoint = "cn-hangzhou.log.aliyuncs.com"
    var logstore = if (isPromote) "yfy_event" else "yfy_content_platform"
    if (DEBUG) logstore = "yufengyun-logstore-test"
    val accessKeyId = "YOUR_ACCESS_KEY_ID"
    val accessKeySecret = "YOUR_ACCESS_KEY_SECRET"
    val topic = "test_topic"

    try {
        val config =
            LogProducerConfig(endpoint, project, logstore, accessKeyId, accessKeySecret)
        config.setTopic(topic)
        config.addTag("yfy_sls", "yfy_topic")
        // Sets packet limits of 1 MB and 1024 logs, a 64 MB buffer, one sending thread, and
        // on-disk persistence of up to 10 files of 1 MB each and 65536 logs.
        config.setPacketLogBytes(1024 * 1024)
        config.setPacketLogCount(1024)
        config.setPacketTimeout(3000)
        config.setMaxBufferLimit(64 * 1024 * 1024)
        config.setSendThreadCount(1)
        config.setPersistent(1)
        // File(parent, child) places the child under filesDir even though it starts with a
        // separator. The directory is created before the path is handed to the config.
        val fileDir = File(context.filesDir, File.separator + "log_data.dat")
        if (!context.filesDir.exists()) context.filesDir.mkdirs()
        config.setPersistentFilePath(fileDir.absolutePath)
        config.setPersistentForceFlush(1)
        config.setPersistentMaxFileCount(10)
        config.setPersistentMaxFileSize(1024 * 1024)
        config.setPersistentMaxLogCount(65536)
        if (isPromote) {
            promoteProducer = LogProducerClient(config, null)
        } else {
            // Only the regular client gets a second constructor argument; the promotion client
            // passes null.
            producer = LogProducerClient(config, w(12))
        }
    } catch (e: LogProducerException) {
        e.printStackTrace()
    }
}

/**
 * Per the stdlib, this wraps the continuation with its context's ContinuationInterceptor and
 * caches the result. It is meant for the result of createCoroutineUnintercepted; on other
 * continuations it returns them unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    this.interceptedContinuation()

/**
 * Recomputed on every read and queries the property up to four times. It is true when the EMUI
 * version string contains "EmotionUI_3.0", equals "EmotionUI 3", or contains "EmotionUI_3.1". For
 * example, "EmotionUI_3.0.1" gives true and "EmotionUI_4.0" gives false.
 */
val isEmui: Boolean
    get() {
        if ((if (!TextUtils.isEmpty(getExtParam("ro.build.version.emui")))
                getExtParam("ro.build.version.emui")
            else "").contains("EmotionUI_3.0")
        ) {
            return true
        }
        val version: String =
            if (!TextUtils.isEmpty(getExtParam("ro.build.version.emui"))) getExtParam("ro.build.version.emui") else ""
        return "EmotionUI 3" == version || version.contains("EmotionUI_3.1")
    }

/**
 * Drops the first character of the version name and parses the rest. For example, "V12" gives 12
 * >= 6, so true, while "V5" gives false. A lone "V" or a non-numeric rest throws
 * NumberFormatException, which yields false, and an empty property is also false.
 */
val isMiui: Boolean
    get() {
        val v = if (!TextUtils.isEmpty(getExtParam("ro.miui.ui.version.name"))) getExtParam(
            "ro.miui.ui.version.name"
        ) else ""
        var result = false
        if (!v.isEmpty()) {
            try {
                if (Integer.parseInt(v.substring(1)) >= 6) result = true
            } catch (e: NumberFormatException) {
                result = false
            }
        }
        return result
    }

/**
 * Requires "flyme" somewhere in the display id, ignoring case, then reads one digit at a fixed
 * index: index 9 if the id contains "os", otherwise index 6. For example, "Flyme OS 5.1.2" has '5'
 * at index 9 and "Flyme 4.5" has '4' at index 6, so both give true.
 */
public val isFlyme: Boolean
    get() {
        val display: String =
            if (getExtParam("ro.build.display.id").lowercase(Locale.getDefault()).indexOf("flyme") >= 0) {
                getExtParam("ro.build.display.id")
            } else {
                ""
            }
        var result = false
        if (!display.isEmpty()) {
            try {
                val version: Int =
                    if (display.lowercase(Locale.getDefault()).indexOf("os") >= 0) Integer.parseInt(display.substring(9, 10))
                    else Integer.parseInt(display.substring(6, 7))
                if (version >= 4) {
                    result = true
                }
            } catch (e: NumberFormatException) {
                result = false
            }
        }
        return result
    }

/**
 * Recursively serialize an XML node to a string.
 *
 * @param node The node to serialize
 * @param namespacesVisited The namespace prefixes that have already been declared while
 * serializing this document
 * @param elementNamespace The namespace that may have just been declared by the parent
 * element, or null.
 *
 * @return The XML String fragment.
 */
fun serializeNode(
    node: Node?, namespacesVisited: HashSet<String>?, elementNamespace: String?
): String {
    val builder = StringBuilder()
    if (node == null) return ""
    if (node is Element) {
        builder.append("<")
        builder.append(node.nodeName)
        // Keep a map of namespaces to create attributes for at the end.
        val nsList = HashMap<String, String>()
        // namespacesVisited must be non-null whenever the element or one of its attributes has a
        // prefix, because it is dereferenced with !!.
        if (node.prefix != null && !namespacesVisited!!.contains(node.prefix)) {
            nsList[node.prefix] = node.namespaceURI
        }
        if (node.hasAttributes()) {
            val atts = node.attributes!!
            for (index in 0 until atts.length) {
                val attr = atts.item(index)
                val attName = attr.nodeName
                // Existing xmlns attributes are not copied; declarations are produced from nsList
                // further down instead.
                if (!attName.startsWith("xmlns")) {
                    if (attr.prefix != null && !namespacesVisited!!.contains(
                            attr.prefix
                        )
                    ) {
                        nsList[attr.prefix] = node.namespaceURI
                    }
                    builder.append(" ").append(attr.nodeName)
                    builder.append("=\"").append(escapeXml(attr.nodeValue, true)).append("\"")
                }
            }
        }
        // If the element namespace for this node is different from the one in the parent,
        // then add a declaration
        if ((elementNamespace != null) && !nsList.containsValue(elementNamespace)
            && (elementNamespace != node.parentNode!!.namespaceURI)
        ) {
            builder.append(" xmlns=\"").append(elementNamespace).append("\"")
        }
        // Add namespace declarations
        var nsIterator: Iterator<MutableMap.MutableEntry<String, String>> = nsList.entries.iterator()
        // Marks each prefix declared here as visited, so descendants do not repeat its
        // declaration.
        while (nsIterator.hasNext()) {
            val entry = nsIterator.next()
            builder.append(" xmlns:").append(entry.key).append("=\"").append(entry.value)
                .append(
                    "\""
                )
            namespacesVisited!!.add(entry.key)
        }
        val nl = node.childNodes
        // Check whether there are any children other than attribute nodes.
        var i = 0
        while (i < nl.length && nl.item(i).nodeType == Node.ATTRIBUTE_NODE) {
            i++
        }
        // An element with no such children is closed in place, as in <a x="1"/>.
        if (i < nl.length) {
            builder.append(">")
            val len = nl.length
            for (index in 0 until len) {
                // Each child is passed its own namespaceURI as the elementNamespace to compare
                // against this element.
                builder.append(serializeNode(nl.item(index), namespacesVisited, nl.item(index).namespaceURI))
            }
            builder.append("</").append(node.nodeName).append(">")
        } else {
            builder.append("/>")
        }
        // Remove namespace declarations
        nsIterator = nsList.entries.iterator()
        while (nsIterator.hasNext()) {
            val entry = nsIterator.next()
            namespacesVisited!!.remove(entry.key)
        }
    } else if (node.nodeValue != null) {
        builder.append(escapeXml(node.nodeValue, node is Attr))
    }
    return builder.toString()
}

/**
 * Parses a local playlist line by line. Pending tag state (duration, discontinuity, key, map) is
 * attached to the next line that does not start with #EXT, then cleared. Compared with
 * parseM3u8Url, lines are not trimmed, empty lines are not skipped, zero durations are kept, URIs
 * are stored as written, and ENDLIST and STREAM-INF are not tracked.
 */
@Throws(IOException::class)
fun parseM3u8File(file: File): M3u8Playlist {
    var inputReader: InputStreamReader? = null
    var reader: BufferedReader? = null
    try {
        inputReader = InputStreamReader(FileInputStream(file))
        reader = BufferedReader(inputReader)
        val playlist = M3u8Playlist("")
        var currentDuration = 0.0f
        var currentIsDiscontinuity = false

        var currentHasKey = false
        var currentKeyMethod: String? = null
        var currentKeyUri: String? = null
        var currentKeyIv: String? = null

        var currentHasMap = false
        var currentMapUri: String? = null
        var currentMapRange: String? = null

        var targetDuration = 0
        var version = 0
        var mediaSequence = 0
        var segIndex = 0

        while (true) {
            val line: String = reader.readLine() ?: break
            Logger2.log("M3U8Utils", "line = ${line}")
            if (line.startsWith("#EXT")) {
                if (line.startsWith("#EXTINF")) {
                    val tmp = matchSingleGroup(line, M3u8Tags.extinf)
                    if (!TextUtils.isEmpty(tmp)) {
                        currentDuration = tmp!!.toFloat()
                    }
                } else if (line.startsWith("#EXT-X-TARGETDURATION")) {
                    val tmp = matchSingleGroup(line, M3u8Tags.targetDuration)
                    if (!TextUtils.isEmpty(tmp)) {
                        targetDuration = tmp!!.toInt()
                    }
                } else if (line.startsWith("#EXT-X-VERSION")) {
                    val tmp = matchSingleGroup(line, M3u8Tags.version)
                    if (!TextUtils.isEmpty(tmp)) {
                        version = tmp!!.toInt()
                    }
                } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                    val tmp = matchSingleGroup(line, M3u8Tags.mediaSequence)
                    if (!TextUtils.isEmpty(tmp)) {
                        mediaSequence = tmp!!.toInt()
                    }
                } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                    currentIsDiscontinuity = true
                } else if (line.startsWith("#EXT-X-KEY")) {
                    // Stores the method. For methods other than NONE it also takes the IV, and it
                    // keeps the URI only for AES-128 with an "identity" or absent KEYFORMAT.
                    // hasKey is set even for METHOD=NONE.
                    currentKeyMethod = matchGroup(line, M3u8Tags.keyMethod)
                    val currentKeyFormat = matchGroup(line, M3u8Tags.keyFormat)
                    if (!"NONE".equals(currentKeyMethod)) {
                        currentKeyIv = matchGroup(line, M3u8Tags.iv)
                        if ((("identity".equals(currentKeyFormat)) || currentKeyFormat == null) && "AES-128".equals(currentKeyMethod)) {
                            currentKeyUri = matchSingleGroup(line, M3u8Tags.uri)
                        }
                    }
                    currentHasKey = true
                } else if (line.startsWith("#EXT-X-MAP")) { // EXT-X-MAP
                    // A map counts only when its URI is non-empty; a byte range is looked up only
                    // in that case.
                    currentMapUri = matchSingleGroup(line, M3u8Tags.uri)
                    if (!TextUtils.isEmpty(currentMapUri)) {
                        currentMapRange = matchGroup(line, M3u8Tags.byteRange)
                        currentHasMap = true
                    }
                }
            } else {
                val segment = M3u8Segment()
                // The counter starts from the header value and grows by one per segment, so a
                // header of 100 followed by 3 segments stores 103.
                mediaSequence++
                segment.uri = line
                segment.rawUri = line
                segment.duration = currentDuration
                segment.index = segIndex
                segment.discontinuity = currentIsDiscontinuity
                if (currentHasKey) {
                    segment.hasKey = true
                    segment.keyMethod = currentKeyMethod
                    segment.keyUri = currentKeyUri
                    segment.keyIv = currentKeyIv
                }
                if (currentHasMap) {
                    segment.hasMap = true
                    segment.mapUri = currentMapUri
                    segment.mapRange = currentMapRange
                }
                playlist.segments.add(segment)
                segIndex++
                currentDuration = 0.0f
                currentIsDiscontinuity = false

                currentHasKey = false
                currentKeyMethod = null
                currentKeyUri = null
                currentKeyIv = null

                currentHasMap = false
                currentMapUri = null
                currentMapRange = null
            }
        }
        playlist.targetDuration = targetDuration.toFloat()
        playlist.version = version
        playlist.mediaSequence = mediaSequence
        return playlist
    } catch (e: IOException) {
        e.printStackTrace()
        throw e
    } finally {
        IoUtils.closeQuietly(inputReader)
        IoUtils.closeQuietly(reader)
    }
}

/**
 * Fetches and parses a playlist from the network. A 503 response retries the same URL immediately,
 * with no delay, until retryCount reaches 100. In a master playlist, the first URI after an
 * EXT-X-STREAM-INF tag is resolved and parsed in its place with the same retryCount, so only that
 * variant is returned. All segment, key and map URIs are resolved against the playlist URL.
 */
@Throws(IOException::class)
fun parseM3u8Url(
    retryCount: Int,
    url: String
): M3u8Playlist {
    var reader: BufferedReader? = null
    try {
        val httpURLConnection: HttpURLConnection = HttpUtils.openFollowingRedirects(url, null, IoUtils.defaultOptions.connectOption)
        val responseCode = httpURLConnection.responseCode
        Logger2.log("M3U8Utils", "parseNetworkM3U8Info responseCode=${responseCode}")
        // Once retryCount reaches 100, a further 503 falls through to inputStream.
        // HttpURLConnection throws IOException for error statuses, and that exception is rethrown
        // below.
        if (responseCode == 503 && retryCount < 100) {
            return parseM3u8Url(retryCount + 1, url)
        }
        reader = BufferedReader(InputStreamReader(httpURLConnection.inputStream))
        val playlist = M3u8Playlist(url)
        var currentIsStreamInf = false
        var currentDuration = 0.0f
        var currentIsDiscontinuity: Boolean = false

        var currentHasKey: Boolean = false
        var currentKeyMethod: String? = null
        var currentKeyUri: String? = null
        var currentKeyIv: String? = null

        var currentHasMap: Boolean = false
        var currentMapUri: String? = null
        var currentMapRange: String? = null

        var targetDuration = 0
        var version = 0
        var mediaSequence = 0
        var endList = false
        var segIndex = 0

        while (true) {
            val rawLine: String = reader.readLine() ?: break
            // Lines are trimmed of characters up to ' ', and blank lines are skipped entirely.
            val line: String = rawLine.trim { it <= ' ' }
            if (!TextUtils.isEmpty(line)) {
                Logger2.log("M3U8Utils", "line = ${line}")
                if (line.startsWith("#EXT")) {
                    if (line.startsWith("#EXTINF")) {
                        val tmp = matchSingleGroup(line, M3u8Tags.extinf)
                        if (!TextUtils.isEmpty(tmp)) {
                            currentDuration = tmp!!.toFloat()
                        }
                    } else if (line.startsWith("#EXT-X-TARGETDURATION")) {
                        val tmp = matchSingleGroup(line, M3u8Tags.targetDuration)
                        if (!TextUtils.isEmpty(tmp)) {
                            targetDuration = tmp!!.toInt()
                        }
                    } else if (line.startsWith("#EXT-X-VERSION")) {
                        val tmp = matchSingleGroup(line, M3u8Tags.version)
                        if (!TextUtils.isEmpty(tmp)) {
                            version = tmp!!.toInt()
                        }
                    } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                        val tmp = matchSingleGroup(line, M3u8Tags.mediaSequence)
                        if (!TextUtils.isEmpty(tmp)) {
                            mediaSequence = tmp!!.toInt()
                        }
                    } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                        currentIsStreamInf = true
                    } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                        currentIsDiscontinuity = true
                    } else if (line.startsWith("#EXT-X-ENDLIST")) {
                        endList = true
                    } else if (line.startsWith("#EXT-X-KEY")) {
                        currentKeyMethod = matchGroup(line, M3u8Tags.keyMethod)
                        val currentKeyFormat = matchGroup(line, M3u8Tags.keyFormat)
                        if (!"NONE".equals(currentKeyMethod)) {
                            currentKeyIv = matchGroup(line, M3u8Tags.iv)
                            if ((("identity".equals(currentKeyFormat)) || currentKeyFormat == null) && "AES-128".equals(currentKeyMethod)) {
                                matchSingleGroup(line, M3u8Tags.uri)?.let { currentKeyUri = resolveUrl(url, it) }
                            }
                        }
                        currentHasKey = true
                    } else if (line.startsWith("#EXT-X-MAP")) { // EXT-X-MAP
                        val tmp = matchSingleGroup(line, M3u8Tags.uri)
                        if (!TextUtils.isEmpty(tmp)) {
                            currentMapUri = resolveUrl(url, tmp!!)
                            currentMapRange = matchGroup(line, M3u8Tags.byteRange)
                            currentHasMap = true
                        }
                    }
                } else {
                    if (currentIsStreamInf) {
                        // Master playlist: follow the variant stream
                        val tmp = resolveUrl(url, line)
                        return parseM3u8Url(retryCount, tmp)
                    } else {
                        // A URI line with a duration of about zero is ignored. This happens when
                        // no EXTINF preceded it, since each segment resets the duration to 0.
                        // Pending key, map and discontinuity state then carries over to the next
                        // real segment.
                        if (!(abs(currentDuration) < 0.001F)) {
                            val segment = M3u8Segment()
                            val uri = resolveUrl(url, line)
                            mediaSequence++
                            segment.uri = uri
                            segment.rawUri = uri
                            segment.duration = currentDuration
                            segment.index = segIndex
                            segment.discontinuity = currentIsDiscontinuity
                            if (currentHasKey) {
                                segment.hasKey = true
                                segment.keyMethod = currentKeyMethod
                                segment.keyUri = currentKeyUri
                                segment.keyIv = currentKeyIv
                            }
                            if (currentHasMap) {
                                segment.hasMap = true
                                segment.mapUri = currentMapUri
                                segment.mapRange = currentMapRange
                            }
                            playlist.segments.add(segment)
                            segIndex++
                            currentDuration = 0.0f
                            currentIsStreamInf = false
                            currentHasKey = false
                            currentKeyMethod = null
                            currentKeyUri = null
                            currentKeyIv = null
                            currentIsDiscontinuity = false

                            currentHasMap = false
                            currentMapUri = null
                            currentMapRange = null
                        }
                    }
                }
            }
        }

        playlist.targetDuration = targetDuration.toFloat()
        playlist.version = version
        playlist.mediaSequence = mediaSequence
        // endList records whether an EXT-X-ENDLIST tag appeared anywhere in the text.
        playlist.endList = endList
        return playlist
    } catch (e: IOException) {
        e.printStackTrace()
        throw e
    } finally {
        IoUtils.closeQuietly(reader)
    }
}

/**
 * Returns group 1 of the first match found anywhere in the text, or null for a null pattern, no
 * match, or an optional group that did not take part. group(1) throws if the pattern has no
 * capturing group.
 */
fun matchGroup(text: String, pattern: Pattern?): String? {
    if (pattern != null) {
        val matcher = pattern.matcher(text)
        if (matcher.find()) {
            return matcher.group(1)
        }
    }
    return null
}

/**
 * Like matchGroup, but it also requires the pattern to have exactly one capturing group. Otherwise
 * it returns null instead of reading group 1.
 */
fun matchSingleGroup(text: String, pattern: Pattern?): String? {
    if (pattern != null) {
        val matcher = pattern.matcher(text)
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1)
        }
    }
    return null
}
