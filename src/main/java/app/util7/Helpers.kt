/*
 * Collects unrelated helpers behind one abstract class whose instance method turns a subclass's
 * produceValue result into one emission on an RxJava ObservableEmitter. The companion holds
 * reflective lookups of Android window internals that run once behind isInited, and logging shims
 * that forward to an EventContext's controller and return quietly when it is null. It also holds
 * long arithmetic helpers, a bridge that drains a BufferedMessageChannel into a FlowCollector, and
 * storage of VideoHeader objects as Gson JSON in VideoRecord rows keyed by video id. Its Glide
 * loaders resolve every URL through AppContextHolder.resolveVodUrl before loading.
 */
package app.util7

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import app.audio.StringUtils
import app.bitmap.CenterCropTransformation
import app.bitmap.RoundedCornerTransformation
import app.cache.CacheStrategies
import app.channel.BufferedMessageChannel
import app.channel.ClosedResult
import app.channel.FailedResult
import app.checks.MathChecks
import app.config.AppContextHolder
import app.device.ErrorLogger
import util.DensityUtils
import app.episode.AspectTransform
import app.episode.TrimBlackTransform
import app.feed.EventContext
import app.feed.ImageLoadListener
import app.feed.ImageTarget
import app.log.ExceptionReporter
import app.oaid.BuildFlags
import app.image.RequestOptionsHelper
import app.room.AppDataManager
import app.room.VideoRecordDaoImpl
import app.shared.DownloadTaskController
import app.transform.CombinedTransformation
import com.bumptech.glide.Glide
import com.jaldavan.arplayer.DuplexDelegateImpl
import com.jaldavan.common.contract.VideoHeader
import com.jaldavan.common.room.VideoRecord
import com.google.gson.Gson
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.lang.reflect.Field
import java.math.RoundingMode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Subclasses supply only produceValue; emitResult handles delivery, null checks and error routing
 * around it.
 */
abstract class Helpers {

    /**
     * Emits at most one value and then completes. A throw from produceValue, a null result or a
     * throw from onNext goes through handleError instead, and that path returns before onComplete.
     */
    fun emitResult(parent: ObservableEmitter<Any?>) {
        var result: Any? = null
        var isDisposed = false

        try {
            // The disposed state is read only after produceValue returns, so a subscriber that
            // disposed during a slow computation gets no onNext.
            result = produceValue()
            isDisposed = parent.isDisposed
        } catch (e: Throwable) {
            handleError(parent, e)
            return
        }

        val observer = parent

        if (!isDisposed) {
            try {
                // RxJava 2 forbids null items, so a null result becomes an onError carrying a
                // NullPointerException rather than an onNext.
                if (result == null) {
                    parent.onError(NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."))
                } else {
                    if (!parent.isDisposed) {
                        observer.onNext(result)
                    }
                }
            } catch (e: Throwable) {
                handleError(parent, e)
                return
            }
        }

        // Completion is skipped once the emitter reports disposed, which covers a subscriber that
        // cancelled after onNext. The finally block disposes only when the emitter is also a
        // Disposable.
        if (!parent.isDisposed && !parent.isDisposed) {
            try {
                observer.onComplete()
            } finally {
                (parent as? Disposable)?.dispose()
            }
        }
    }

    /**
     * Logs the message, forwards the error only to a live emitter, and reports it to
     * ExceptionReporter in both cases.
     */
    private fun handleError(parent: ObservableEmitter<Any?>, e: Throwable) {
        RxEasyHttpUtils.logErrorMessage(e.message)
        if (!parent.isDisposed) {
            parent.onError(e)
        }
        ExceptionReporter.logException(e)
    }

    companion object {

        @JvmField
        var duplexDelegate: DuplexDelegateImpl? = null
        /**
         * Set by initWindowReflection to WindowManagerGlobal.mViews and made accessible. It stays
         * null if the lookup failed.
         */
        @JvmField
        var viewsField: Field? = null
        @JvmField
        var decorViewClass: Class<*>? = null
        @JvmField
        var popupDecorViewClass: Class<*>? = null
        /**
         * Set to true at the end of initWindowReflection even when some lookups failed, so the
         * reflection work runs at most once per process.
         */
        @JvmField
        var isInited: Boolean = false

        /**
         * Each lookup sits in its own try block, so a missing hidden class or member on one
         * Android version does not stop the later lookups. Failures leave the matching field null.
         */
        @JvmStatic
        fun initWindowReflection() {
            if (isInited) {
                return
            }

            try {
                // viewsField is assigned before the sDefaultWindowManager lookup, so it can hold a
                // value even if that later lookup throws.
                val windowManagerGClass = Class.forName("android.view.WindowManagerGlobal")
                viewsField = windowManagerGClass.getDeclaredField("mViews")
                val sDefaultWManagerField = windowManagerGClass.getDeclaredField("sDefaultWindowManager")
                viewsField?.isAccessible = true
                val views = viewsField

                if (views?.type != java.util.ArrayList::class.java) {
                    viewsField?.type
                }

                sDefaultWManagerField.isAccessible = true
                sDefaultWManagerField.get(null)
            } catch (e: NoSuchFieldException) {
                val debug = BuildFlags.enabled
            } catch (e: IllegalAccessException) {
                val debug = BuildFlags.enabled
            } catch (e: ClassNotFoundException) {
                val debug = BuildFlags.enabled
            }

            try {
                val listMenuItemViewClass = Class.forName("com.android.internal.view.menu.ListMenuItemView")
                val itemViewClass = Class.forName("com.android.internal.view.menu.MenuView\$ItemView")
                val itemViewMethod = itemViewClass.getDeclaredMethod("getItemData")
            } catch (e: ClassNotFoundException) {
                val debug = BuildFlags.enabled
            } catch (e: NoSuchMethodException) {
                val debug = BuildFlags.enabled
            }

            // The nested PhoneWindow$DecorView name is tried first. When that class is absent, the
            // top-level com.android.internal.policy.DecorView is tried next.
            try {
                decorViewClass = Class.forName("com.android.internal.policy.PhoneWindow\$DecorView")
            } catch (e: ClassNotFoundException) {
                try {
                    decorViewClass = Class.forName("com.android.internal.policy.DecorView")
                } catch (e2: ClassNotFoundException) {
                    val debug = BuildFlags.enabled
                }
            }

            try {
                popupDecorViewClass = Class.forName("android.widget.PopupWindow\$PopupDecorView")
            } catch (e: ClassNotFoundException) {
                val debug = BuildFlags.enabled
            }

            isInited = true
        }

        /**
         * Synchronized on the companion object, so concurrent callers write records one at a time.
         * Any throw from key resolution or AdUtils.putRecord is logged and not rethrown.
         */
        @JvmStatic
        @Synchronized
        fun recordEvent(eventContext: EventContext?, context: Context?, key: String?, value: String?) {
            if (context == null || eventContext == null) return

            try {
                AdUtils.putRecord(context, eventContext.controller.resolve(key), value)
            } catch (e: Throwable) {
                ErrorLogger.logThrowable(e)
            }
        }

        @JvmStatic
        fun logBiz(eventContext: EventContext?, message: String?) {
            if (eventContext == null) return
            eventContext.controller.record("biz", message)
        }

        /**
         * Joins key and value with a pipe. Kotlin string concatenation turns nulls into the text
         * null, so a null value with key a is recorded as a|null.
         */
        @JvmStatic
        fun logPair(eventContext: EventContext?, type: String?, key: String?, value: String?) {
            if (eventContext == null) return
            eventContext.controller.record(type, key + "|" + value)
        }

        @JvmStatic
        fun logError(eventContext: EventContext?, type: String?, message: String?, throwable: Throwable?) {
            if (eventContext == null) return
            eventContext.controller.recordError(type, message, DownloadTaskController.formatThrowable(throwable))
        }

        /**
         * The detail text and the formatted throwable are joined with a colon and space, then
         * recorded under the biz type.
         */
        @JvmStatic
        fun logBizError(eventContext: EventContext?, message: String?, throwable: Throwable?, detail: String?) {
            if (eventContext == null) return
            eventContext.controller.recordError("biz", message, StringUtils.concat(detail, ": ", DownloadTaskController.formatThrowable(throwable)))
        }

        /**
         * Synchronized like recordEvent, but the actual work is handed to
         * RxEasyHttpUtils.syncCacheAsync.
         */
        @JvmStatic
        @Synchronized
        fun recordBizEvent(eventContext: EventContext?, context: Context?, key: String?, value: String?) {
            if (context == null || eventContext == null) return
            RxEasyHttpUtils.syncCacheAsync(context, eventContext.controller, key, value)
        }

        @JvmStatic
        fun logErrorMessage(eventContext: EventContext?, type: String?, message: String?, detail: String?) {
            if (eventContext == null) return
            eventContext.controller.recordError(type, message, detail)
        }

        /**
         * Divides and then adjusts the truncated quotient by at most one toward the requested
         * rounding. A zero divisor throws ArithmeticException from the first division.
         */
        @JvmStatic
        fun divideRounded(dividend: Long, divisor: Long, mode: RoundingMode): Long {
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient

            // An exact division needs no rounding in any mode, so UNNECESSARY passes here as well.
            if (remainder == 0L) return quotient

            // -1 when the exact result is negative, 1 otherwise
            val sign = (dividend xor divisor).shr(63).toInt() or 1
            val rounding: Long

            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (remainder != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    return quotient
                }
                RoundingMode.FLOOR -> return if (sign < 0) quotient + sign else quotient
                RoundingMode.DOWN -> return quotient
                RoundingMode.CEILING -> if (sign <= 0) return quotient else return quotient + sign
                RoundingMode.UP -> return quotient + sign
                // For the half modes, the remainder is compared with half the divisor without
                // dividing. halfDiff equals 2|r| - |divisor|.
                RoundingMode.HALF_DOWN, RoundingMode.HALF_EVEN, RoundingMode.HALF_UP -> {
                    val absRemainder = Math.abs(remainder)
                    // Example: 7 / 2 gives quotient 3 and remainder 1, so halfDiff = 1 - (2 - 1) =
                    // 0, which is a tie.
                    val halfDiff = absRemainder - (java.lang.Math.abs(divisor) - absRemainder)
                    rounding = if (halfDiff != 0L) {
                        if (halfDiff > 0L) sign.toLong() else 0L
                    } else {
                        // Ties are settled by mode. For 7 / 2, HALF_UP adds sign and gives 4, and
                        // HALF_EVEN also gives 4 because 3 is odd. HALF_DOWN keeps 3. For -7 / 2,
                        // HALF_UP gives -4.
                        when (mode) {
                            RoundingMode.HALF_UP -> sign.toLong()
                            RoundingMode.HALF_EVEN -> {
                                if (quotient and 1L != 0L) sign.toLong() else 0L
                            }
                            else -> 0L
                        }
                    }
                    return quotient + rounding
                }
                else -> throw AssertionError()
            }
        }

        /**
         * Forwards every item received from the channel to the collector until the channel closes.
         * A close with a cause rethrows that cause, and a normal close just ends the loop.
         */
        @JvmStatic
        suspend fun emitAllFromChannel(
                collector: FlowCollector<Any?>,
                channel: BufferedMessageChannel<Any?>,
                consume: Boolean
        ) {
            var failure: Throwable? = null

            try {
                while (true) {
                    // The holder itself is emitted, not an unwrapped value. ClosedResult and
                    // FailedResult are screened out before emit.
                    val holder = channel.receiveResult().holder

                    if (holder is ClosedResult) {
                        val cause = holder.cause
                        if (cause != null) throw cause
                        break
                    }
                    if (holder is FailedResult) {
                        throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + holder)
                    }

                    collector.emit(holder)
                }
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                // When consume is true, the channel is cancelled on every exit. The cause is null
                // on normal completion, the CancellationException itself when cancelled, or a new
                // CancellationException wrapping any other failure.
                if (consume) {
                    val cause = failure?.let {
                        it as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
                    }
                    channel.cancel(cause)
                }
            }
        }

        // Binary GCD: strips common factors of two and subtracts odd values
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Negative inputs are rejected by MathChecks. gcd(0, 0) returns 0 through the next two
            // checks.
            MathChecks.checkNonNegative(a, "a")
            MathChecks.checkNonNegative(b, "b")

            if (a == 0L) return b
            if (b == 0L) return a

            // Powers of two are removed from both inputs and restored at the end as the smaller of
            // the two counts. For example, 12 becomes 3 with count 2, and 18 becomes 9 with count
            // 1.
            val numberOfTrailingZerosA = java.lang.Long.numberOfTrailingZeros(a)
            var a = a shr numberOfTrailingZerosA
            val numberOfTrailingZerosB = java.lang.Long.numberOfTrailingZeros(b)
            var b = b shr numberOfTrailingZerosB

            while (a != b) {
                val subDiff = a - b
                // minDelta is subDiff when it is negative and 0 otherwise. This lets b take the
                // smaller value and absDelta become |a - b| without branching. For 3 and 9,
                // subDiff is -6, b becomes 3, absDelta is 6, and a becomes 3.
                val minDelta = (subDiff shr 63) and subDiff
                val absDelta = subDiff - minDelta - minDelta
                b += minDelta
                a = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta)
            }

            // Continuing the example, the loop ends at 3, which is shifted left by min(2, 1) to
            // give gcd(12, 18) = 6.
            return a shl Math.min(numberOfTrailingZerosA, numberOfTrailingZerosB)
        }

        /**
         * Any failure, including a package-name lookup error, is rethrown wrapped in a
         * RuntimeException, so callers never see a checked exception.
         */
        @JvmStatic
        fun getVersionName(context: Context): String? {
            try {
                return context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Throwable) {
                throw RuntimeException(e)
            }
        }

        /**
         * Returns null when no row matches the id or the row has no JSON data. Otherwise it parses
         * the stored JSON with Gson.
         */
        @JvmStatic
        fun getCachedContract(id: String?): VideoHeader? {
            val videoRecord = (AppDataManager.buildDatabase().videoRecordDao as VideoRecordDaoImpl).findByVideoId(id)
            var contract: VideoHeader? = null

            if (videoRecord != null && videoRecord.data != null) {
                contract = Gson().fromJson(
                        videoRecord.data,
                        VideoHeader::class.java
                )
            }

            return contract
        }

        /**
         * Saves a VideoHeader as JSON and stamps the current time. It reuses the row found by id,
         * or creates a new VideoRecord.
         */
        @JvmStatic
        fun saveContract(header: VideoHeader) {
            var id: String? = header.workId

            // A non-empty topicName overrides workId as the key. A topicName of abc is stored
            // under vod_abc, and getCachedContract must be called with that same id.
            if (!TextUtils.isEmpty(header.topicName)) {
                val topicName = header.topicName
                id = if (topicName == null || topicName.length == 0) null else "vod_".plus(topicName)
            }

            var dbEntity = (AppDataManager.buildDatabase().videoRecordDao as VideoRecordDaoImpl).findByVideoId(id)
            if (dbEntity == null) dbEntity = VideoRecord()

            dbEntity.videoId = id
            dbEntity.updateTime = System.currentTimeMillis()
            dbEntity.data = Gson().toJson(header)

            (AppDataManager.buildDatabase().videoRecordDao as VideoRecordDaoImpl).insert(dbEntity)
        }

        /**
         * Loads the URL as a bitmap into an ImageTarget wrapping the group, not into an ImageView.
         */
        @JvmStatic
        fun loadGroupImage(group: ViewGroup, url: String?) {
            if (TextUtils.isEmpty(url)) return
            val request = Glide.with(group.context)
                    .asBitmap()
                    .load(AppContextHolder.resolveVodUrl(url))
            request.into(ImageTarget(group, 0) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
        }

        /**
         * The emptiness check runs on the raw URL before it is resolved.
         */
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            if (TextUtils.isEmpty(url)) return
            Glide.with(view.context)
                    .load(AppContextHolder.resolveVodUrl(url))
                    .apply(RequestOptionsHelper.withTransform(CenterCropTransformation()))
                    .into(view)
        }

        @JvmStatic
        fun loadRoundedImage(view: ImageView, url: String?) {
            // Unlike loadImage, this checks emptiness after the URL is resolved.
            val resolvedUrl = AppContextHolder.resolveVodUrl(url)
            if (TextUtils.isEmpty(resolvedUrl)) return

            // The corner radius is 5dp converted to pixels for the view's display. The same
            // drawable resource serves as placeholder and error image.
            val requestOptions = RequestOptionsHelper()
                    .placeholder(2131230981)
                    .error(2131230981)
                    .diskCacheStrategy(CacheStrategies.DEFAULT_STRATEGY)
                    .transform(RoundedCornerTransformation(DensityUtils.toPx(view.context, 5.0f)))
                    .clone() as RequestOptionsHelper

            Glide.with(view.context)
                    .load(resolvedUrl)
                    .apply(requestOptions)
                    .listener(ImageLoadListener(view, resolvedUrl, requestOptions) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                    .into(view)
        }

        /**
         * An empty resolved URL shows the fallback resource directly and starts no Glide request.
         */
        @JvmStatic
        fun loadCroppedImage(view: ImageView, url: String?) {
            val resolvedUrl = AppContextHolder.resolveVodUrl(url)
            if (TextUtils.isEmpty(resolvedUrl)) {
                view.setImageResource(2131231133)
                return
            }

            val baseOptions = RequestOptionsHelper()
            val trimBlackTransform = TrimBlackTransform()
            val previousRadius = AspectTransform.radiusPx
            val context = view.context
            val aspectTransform = AspectTransform()
            // radiusPx is a static on AspectTransform, so setting it to 5dp in pixels here changes
            // the radius seen by every AspectTransform instance, not just this request.
            AspectTransform.radiusPx = DensityUtils.toPx(context, 5f).toFloat()

            // CombinedTransformation receives the black-trimming transform first and the aspect
            // transform second.
            val requestOptions = (baseOptions
                    .transform(CombinedTransformation(trimBlackTransform, aspectTransform), true) as RequestOptionsHelper)
                    .diskCacheStrategy(CacheStrategies.DEFAULT_STRATEGY)
                    .placeholder(2131231133)
                    .error(2131231133) as RequestOptionsHelper

            Glide.with(view.context)
                    .load(resolvedUrl)
                    .apply(requestOptions)
                    .listener(ImageLoadListener(view, resolvedUrl, requestOptions) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                    .into(view)
        }

        // Multiplies, clamping to Long.MAX_VALUE or Long.MIN_VALUE on overflow
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Adds the leading-zero counts of both operands and their complements. A sum above 65
            // means the product fits in 64 bits. For 3 and 5, the sum is 62 + 0 + 61 + 0 = 123, so
            // 15 is returned directly.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
                    java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            if (leadingZeros > 65) {
                return a * b
            }
            // When the operand signs differ, the xor sign bit is 1 and MAX_VALUE + 1 wraps to
            // MIN_VALUE. Otherwise the clamp value is MAX_VALUE.
            val limit = Long.MAX_VALUE + ((a xor b) ushr 63)
            // With a sum of 64 or 65 the product is computed and checked by dividing back, except
            // for b = MIN_VALUE with negative a. Sums below 64 overflow for sure. For example,
            // 2^32 times 2^32 gives 31 + 0 + 31 + 0 = 62 and clamps to MAX_VALUE.
            if (!((leadingZeros < 64) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val product = a * b
                if (a == 0L || product / a == b) {
                    return product
                }
            }
            return limit
        }
    }

    /**
     * Called once per emitResult call. It may return null or throw, and emitResult routes both
     * outcomes to onError.
     */
    abstract fun produceValue(): Any?
}
