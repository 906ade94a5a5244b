/*
 * Groups static helpers used across the app: reporting watch progress and play counts to the
 * server, reading cached progress, reflective calls on arbitrary objects and platform classes,
 * cache bookkeeping that starts background downloads, and argument, state and index checks that
 * throw with formatted messages. It also builds log tags from the calling stack frame. The object
 * keeps no mutable state of its own. syncCacheAsync and tryPrepare serialize their cache work on
 * the class object's lock.
 */
package app.util7

import album.Constants
import album.ProgressCallback
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.HttpUtils
import app.audio.StringUtils
import app.core.AppHelper
import app.shared.DownloadTaskController
import app.util6.Logger2
import com.zhouyou.http.cache.model.CacheMode
import config.AppConfig
import config.AppSettings
import download.DownloadRunnable
import errors.ErrorLogger
import hash.HashUtilImpl
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.concurrent.Callable
import login.LoginUtils
import request.GetRequest

object RxEasyHttpUtils {
    /**
     * Placed in front of every tag made by buildLogTag, joined by a colon.
     */
    const val LOG_TAG_PREFIX = "RxEasyHttp_"

    const val DEFAULT_FLAG: Int = 0

    /**
     * 将xml分解成View
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, layoutId: Int): View {
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it; the caller must attach it.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    @JvmStatic
    fun queryProgress(resId: String?, isVideo: Boolean, listener: ProgressCallback) {
        // Video progress is cached under a key built from "vod_" and resId, other progress under
        // the bare resId.
        val contract = Helpers.getCachedContract(if (isVideo) StringUtils.concat("vod_", resId) else resId)
        var progress: Long = 0
        var id: String? = ""

        if (contract != null) {
            if (isVideo) {
                // The cached entry must also name the same resId, so a mismatched entry reports 0.
                // For videos the topicId is passed on as id; for other items id stays empty.
                if (!TextUtils.isEmpty(contract.topicName) && contract.topicName == resId) {
                    progress = contract.progress
                    id = contract.topicId
                }
            } else {
                if (!TextUtils.isEmpty(contract.workId) && contract.workId == resId) {
                    progress = contract.progress
                }
            }
        }
        // The listener is called once, synchronously, with 0 and "" when nothing matched.
        listener.onFinish(progress, id)
    }

    fun logInfo(message: String) {
        // The tag comes from frame 4 of the current stack; the depth is fixed, so calling this
        // through another wrapper shifts which frame is named.
        Log.i(buildLogTag(Thread.currentThread().stackTrace[4]), message)
    }

    /**
     * Reports watch progress for one episode, and does nothing when the user is not logged in. The
     * id passes through Constants.toKey before sending, and progress and episode go as decimal
     * strings.
     */
    @JvmStatic
    fun postFilmSubmit(id: String, episode: Int, progress: Long) {
        if (LoginUtils.isLoggedIn()) {
            val postRequest = GetRequest<Any>("/api/user/profile/filmsubmit")
                .headers("User-Token", StringUtils.getUserToken())
                .headers("XX-Device-Type", "android")
                .params("id", Constants.toKey(id))
                .params("progress", "" + progress)
                .params("episode", "" + episode)
                .cacheMode(CacheMode.NO_CACHE)

            val url = postRequest.url
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                // Base URL is read but not used
                AppConfig.getInstance().baseUrl
            }

            // The request is sent only when no system proxy is set or the app is debuggable, and
            // it runs with no callback, so its result is not handled here.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(postRequest.context)) {
                postRequest.execute<Any>(null)
            }
        }
    }

    /**
     * Same flow as postFilmSubmit, sending only id and progress with no episode.
     */
    @JvmStatic
    fun postProfileSubmit(progress: Long, id: String) {
        if (LoginUtils.isLoggedIn()) {
            val postRequest = GetRequest<Any>("/api/user/profile/submit")
                .headers("User-Token", StringUtils.getUserToken())
                .headers("XX-Device-Type", "android")
                .params("id", Constants.toKey(id))
                .params("progress", "" + progress)
                .cacheMode(CacheMode.NO_CACHE)

            val url = postRequest.url
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                // Base URL is read but not used
                AppConfig.getInstance().baseUrl
            }

            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(postRequest.context)) {
                postRequest.execute<Any>(null)
            }
        }
    }

    /**
     * Counts a play of id. Unlike the two progress calls, it runs without a login check, sends the
     * raw id instead of Constants.toKey(id), and adds the device id.
     */
    @JvmStatic
    fun postVvPlayStatistic(id: String) {
        val postRequest = GetRequest<Any>("/api/user/public/vvPlayStatistic")
            .headers("User-Token", StringUtils.getUserToken())
            .headers("XX-Device-Type", "android")
            .params("id", id)
            .params("imei", AppHelper.getDeviceId())
            .cacheMode(CacheMode.NO_CACHE)

        val url = postRequest.url
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            // Base URL is read but not used
            AppConfig.getInstance().baseUrl
        }

        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(postRequest.context)) {
            postRequest.execute<Any>(null)
        }
    }

    /**
     * Shortcut for sources that can produce their value synchronously. It returns false only when
     * source is not Callable, which tells the caller to subscribe the normal way. In every other
     * case the observer has already been served and true is returned.
     */
    fun tryScalarSubscribe(
        source: ObservableSource<Any>,
        observer: Observer<Any>,
        mapper: Function<Any, ObservableSource<Any>>
    ): Boolean {
        if (source !is Callable<*>) {
            return false
        } else {
            val value: Any?
            try {
                value = source.call()
            } catch (e: Throwable) {
                // Fatal errors are rethrown. Any other error goes to the observer as onError and
                // counts as handled.
                Exceptions.throwIfFatal(e)
                EmptyDisposable.error(e, observer)
                return true
            }

            // A null from call() means an empty source, so the observer only completes.
            if (value == null) {
                EmptyDisposable.complete(observer)
                return true
            } else {
                // A mapper that throws or returns null ends in onError on the observer.
                var result: ObservableSource<Any> = try {
                    val o = mapper.apply(value)
                    ObjectHelper.requireNonNull(o, "The mapper returned a null ObservableSource")
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    EmptyDisposable.error(e, observer)
                    return true
                }

                // When the mapped source is itself Callable, its single value is delivered through
                // a ScalarDisposable instead of a subscription. A null value completes the
                // observer.
                if (result is Callable<*>) {
                    val v = try {
                        result.call()
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        EmptyDisposable.error(e, observer)
                        return true
                    }
                    if (v != null) {
                        val sd: ObservableScalarXMap.ScalarDisposable<Any> = ObservableScalarXMap.ScalarDisposable<Any>(observer, v)
                        observer.onSubscribe(sd)
                        sd.run()
                    } else {
                        EmptyDisposable.complete(observer)
                    }
                    return true
                } else {
                    result.subscribe(observer)
                    return true
                }
            }
        }
    }

    /**
     * Calls a public no-argument method by name. It returns null when any is null or the call
     * fails.
     */
    fun invokeMethod(any: Any?, methodName: String): Any? {
        return invokeMethodWithArgs(any, methodName)
    }

    fun invokeMethodWithArgs(
        any: Any?,
        methodName: String,
        argTypes: Array<Class<*>> = arrayOf(),
        vararg args: Any?
    ): Any? {
        var methodResult: Any? = null

        if (any != null) {
            try {
                // getMethod finds only public methods, inherited ones included, and argTypes must
                // match the declared parameter types exactly.
                val method = any.javaClass.getMethod(methodName, *argTypes)
                method.isAccessible = true
                methodResult = method.invoke(any, *args)
            } catch (t: Throwable) {
                Logger2.log(997, t.toString())

                // When the cause's text contains AuthenticationFail, that string becomes the
                // result, so callers may receive a String in place of the method's own return
                // value.
                if (t.cause != null && t.cause.toString().contains("AuthenticationFail")) {
                    return "AuthenticationFail"
                }

                // Stack traces are logged for every failing method except these two names,
                // compared ignoring case.
                if (!methodName.equals("canLoadX5Core", ignoreCase = true)
                    && !methodName.equals("initTesRuntimeEnvironment", ignoreCase = true)
                ) {
                    val writer = StringWriter()
                    val printWriter = PrintWriter(writer)
                    t.printStackTrace(printWriter)
                    Log.e("ReflectionUtils", "invokeInstance -- exceptions:$writer")
                }
            }
        }

        return methodResult
    }

    /**
     * Invokes a public static no-argument WebView method by name. It returns null if the class or
     * method is missing or the call throws.
     */
    fun invokeWebViewStatic(methodName: String): Any? {
        try {
            return Class.forName("android.webkit.WebView")
                .getMethod(methodName)
                .invoke(null)
        } catch (t: Throwable) {
            Logger2.log(997, t.toString())
        }
        return null
    }

    /**
     * Reads a property through android.os.SystemProperties.get(key, default) with "" as the
     * default. The receiver passed to invoke is ignored for a static method, and any Exception
     * yields "".
     */
    fun getSystemProperty(key: String): String? {
        var value: Any? = null
        try {
            val clazz =
                Class.forName("android.os.SystemProperties") as Class<Any?>
            val method = clazz.getMethod("get", String::class.java, String::class.java)
            value = method.invoke(clazz, key, "")
            return value as String?
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Unlike getMethod, this searches declared methods, private ones included. It starts at the
     * object's class and climbs through its superclasses, stopping before Object, and returns null
     * when no class in that chain declares a match.
     */
    fun findDeclaredMethod(
        obj: Any,
        methodName: String,
        vararg varargs: Class<*>
    ): Method? {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != Any::class.java && clazz != null) {
            try {
                return clazz.getDeclaredMethod(methodName, *varargs)
            } catch (e: Exception) {
            }
            clazz = clazz.superclass
        }
        return null
    }

    /**
     * Resolves source to a key, records key to cacheKey when the key is non-empty, and starts a
     * DownloadRunnable thread for the key. A null context, resolver or source ends the call with
     * no effect.
     */
    @Synchronized
    fun syncCacheAsync(context: Context?, resolver: DownloadTaskController?, source: String?, cacheKey: String?) {
        if (context == null || resolver == null) return
        if (source == null) return

        var resolvedKey = resolver.resolveKey(source)

        synchronized(RxEasyHttpUtils::class.java) {
            if (!TextUtils.isEmpty(resolvedKey)) {
                AdUtils.putRecord(context, resolvedKey, cacheKey)
            }

            // A new thread starts on every call, even when the resolved key is empty and nothing
            // was recorded.
            Thread(DownloadRunnable(resolvedKey, context)).start()
        }
    }

    /**
     * When hashUtil.compute gives a non-null result, this removes every record whose value is
     * cacheName and returns true. A null result returns false, and so does any throwable, which is
     * first handed to ErrorLogger.
     */
    @JvmStatic
    fun tryPrepare(context: Context, cacheName: String): Boolean {
        synchronized(RxEasyHttpUtils::class.java) {
            // modeFlag only selects which constructor argument HashUtilImpl receives.
            val hashUtil = if (AppSettings.getInstance().modeFlag) {
                HashUtilImpl(2)
            } else {
                HashUtilImpl(3)
            }

            try {
                if (hashUtil.compute(null, context, cacheName) != null) {
                    AdUtils.removeRecordsByValue(context, cacheName)
                    return true
                }

                return false
            } catch (e: Throwable) {
                ErrorLogger.record(e)
                return false
            }
        }
    }

    /**
     * Builds the message for an index that failed a bound check, testing a negative index first
     * and then a negative size, which throws instead of returning. With index 7, size 5 and desc
     * "end index", neither holds, so the greater-than-size template is used.
     */
    fun badElementIndex(index: Int, size: Int, desc: String?): String {
        return when {
            index < 0 -> {
                ActivityStack.format("%s (%s) must not be negative", desc, index)
            }

            size < 0 -> {
                throw IllegalArgumentException(StringUtils.buildMessage(26, "negative size: ", size))
            }

            else -> {
                ActivityStack.format(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }
    }

    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    fun checkArgumentMessage(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    fun checkArgumentInts(expression: Boolean, errorMessageTemplate: String, p1: Int, p2: Int) {
        if (!expression) {
            throw IllegalArgumentException(
                ActivityStack.format(
                    errorMessageTemplate,
                    p1,
                    p2
                )
            )
        }
    }

    /**
     * Here, and in checkArgumentLong, the value comes first and the condition last, unlike the
     * other argument checks.
     */
    fun checkArgumentInt(p1: Int, errorMessageTemplate: String, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(ActivityStack.format(errorMessageTemplate, p1))
        }
    }

    fun checkArgumentObject(expression: Boolean, errorMessageTemplate: String, p1: Any?) {
        if (!expression) {
            throw IllegalArgumentException(
                ActivityStack.format(
                    errorMessageTemplate,
                    p1
                )
            )
        }
    }

    fun checkArgumentLong(p1: Long, errorMessageTemplate: String, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(ActivityStack.format(errorMessageTemplate, p1))
        }
    }

    fun checkArgumentObjects(
        expression: Boolean,
        errorMessageTemplate: String,
        p1: Any?,
        p2: Any?
    ) {
        if (!expression) {
            throw IllegalArgumentException(
                ActivityStack.format(
                    errorMessageTemplate,
                    p1,
                    p2
                )
            )
        }
    }

    /**
     * Valid indexes run from 0 to size - 1, so index 5 with size 5 fails with the less-than-size
     * message. When the index is not negative but the size is, IllegalArgumentException is thrown
     * instead of IndexOutOfBoundsException.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                if (index < 0) {
                    ActivityStack.format("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    throw IllegalArgumentException(
                        StringUtils.buildMessage(
                            26,
                            "negative size: ",
                            size
                        )
                    )
                } else {
                    ActivityStack.format(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                }
            )
        }
    }

    fun checkNotNull(reference: Any?, errorMessage: String?) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }

    /**
     * A position may equal size, the slot after the last element. Index 5 with size 5 passes,
     * index 6 fails, and the message comes from badElementIndex.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badElementIndex(index, size, "index"))
        }
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size. The message blames start when start lies outside 0..size,
     * then end when end is out of range, and otherwise the ordering. For example, start 3, end 2
     * and size 5 reports end being less than start.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end < 0 || end > size) badElementIndex(end, size, "end index")
                    else ActivityStack.format(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                } else {
                    badElementIndex(start, size, "start index")
                }
            )
        }
    }

    /**
     * The state checks mirror the argument checks but throw IllegalStateException. checkStateInt
     * and checkStateObject also take the condition last.
     */
    fun checkStateInt(p1: Int, errorMessageTemplate: String, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(ActivityStack.format(errorMessageTemplate, p1))
        }
    }

    fun checkStateObject(p1: Any?, errorMessageTemplate: String, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(ActivityStack.format(errorMessageTemplate, p1))
        }
    }

    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    fun checkStateMessage(expression: Boolean, errorMessage: String) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }

    /**
     * Uses the same fixed frame depth as logInfo and logs the exception's message together with
     * its stack trace.
     */
    fun logError(e: Exception) {
        Log.e(buildLogTag(Thread.currentThread().stackTrace[4]), e.message, e)
    }

    @JvmStatic
    fun logErrorMessage(message: String?) {
        Log.e(buildLogTag(Thread.currentThread().stackTrace[4]), message.toString())
    }

    fun buildLogTag(st: StackTraceElement): String {
        val callerClazzName = st.className
        // A class without a package also works: lastIndexOf returns -1, so substring starts at 0.
        val callerClazzShortName =
            callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1)
        val tag = String.format(
            "%s.%s(L:%d)",
            callerClazzShortName,
            st.methodName,
            st.lineNumber
        )
        return if (TextUtils.isEmpty(LOG_TAG_PREFIX)) {
            tag
        } else {
            "$LOG_TAG_PREFIX:$tag"
        }
    }
}
