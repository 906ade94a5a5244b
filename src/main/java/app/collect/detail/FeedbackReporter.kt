/*
 * Sends video feedback requests to the server. postFeedback and cancelFeedback build the same
 * headers and the same four query parameters, and they differ only in the request path.
 * reportFeedbackRead forwards positive video ids to postFeedback. Both senders return early on a
 * null or empty itemId, and they send only when there is no system proxy or the app is debuggable.
 */
package app.collect.detail

import android.os.Looper
import app.adapter2.HttpUtils
import app.api.ApiConfig
import app.core.AppHelper
import app.media.AppConfig
import app.network.GetRequest
import app.network.HttpRequest
import app.os.MainThreadHandler
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.model.HttpHeaders
import util.AppUtils

object FeedbackReporter {
    val mainHandler = MainThreadHandler(Looper.getMainLooper(), 1)

    @JvmField var feedbackSequence: Int = 0

    // 上报反馈
    @JvmStatic fun postFeedback(actionType: String?, itemId: String?) {
        if (itemId == null || itemId.isEmpty()) return

        val userId = AppHelper.getDeviceId()
        val headers: HttpHeaders = HttpHeaders()
        headers.put("User-Token", AppConfig.getSsoToken())
        headers.put("XX-Device-Type", "android")
        headers.put("timestap", AppUtils.hasSize().toString())
        val url = ApiConfig.getInstance().baseUrl + "/api/feedback"
        // The request is built from the relative path.
        val request: HttpRequest = GetRequest("/api/feedback")
        request.headers(headers)
        request.params("FeedbackType", actionType)
        request.params("ItemId", itemId)
        request.params("Timestamp", System.currentTimeMillis().toString())
        // UserId carries the device id from AppHelper.
        request.params("UserId", userId)
        request.setCacheMode(CacheMode.NO_CACHE)
        // With a system proxy set, the request goes out only on a debuggable build; otherwise it
        // is dropped without notice.
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(
                request.getContext()
            )
        ) request.execute()
    }

    // 取消反馈
    @JvmStatic fun cancelFeedback(actionType: String?, itemId: String?) {
        if (itemId == null || itemId.isEmpty()) return

        val userId = AppHelper.getDeviceId()
        val headers: HttpHeaders = HttpHeaders()
        headers.put("User-Token", AppConfig.getSsoToken())
        headers.put("XX-Device-Type", "android")
        headers.put("timestap", AppUtils.hasSize().toString())
        val url = ApiConfig.getInstance().baseUrl + "/api/recommend/feedback/cancelReport"
        val request: HttpRequest = GetRequest("/api/recommend/feedback/cancelReport")
        request.headers(headers)
        request.params("FeedbackType", actionType)
        request.params("ItemId", itemId)
        request.params("Timestamp", System.currentTimeMillis().toString())
        request.params("UserId", userId)
        request.setCacheMode(CacheMode.NO_CACHE)
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(
                request.getContext()
            )
        ) request.execute()
    }

    /**
     * Null, zero or negative ids are ignored. The position argument becomes the feedback type, so
     * (1024, "read") calls postFeedback("read", "1024").
     */
    @JvmStatic fun reportFeedbackRead(videoId: Int?, position: String?) {
        if (videoId != null && videoId > 0) postFeedback(position, videoId.toString())
    }
}
