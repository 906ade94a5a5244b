/*
 * Marks a video as uninterested on the server and moves the page past it, as a no-argument
 * function object usable wherever a () -> Unit is expected. invoke dismisses the dialog, sends a
 * GET carrying the video id and the user headers with no result callback, then scrolls the page's
 * player list to the item after position. The two branches differ only in the fragment type the
 * target is cast to.
 */
package app.collect.detail

import android.content.Context
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo
import com.zhouyou.http.cache.model.CacheMode
import com.zhouyou.http.model.HttpHeaders
import app.base.BaseFragment
import app.config.AppConfig
import app.config.AppUrls
import app.speed.SpeedSeekFragment
import app.util.TimeUtils

/**
 * Runs the "uninterested" action. Mode 0 requires target to be a CollectFeaturedFragment and any
 * other mode a FeaturedFragment. The casts throw ClassCastException otherwise.
 */
class UninterestedTask(
    val dialog: SpeedSeekFragment,
    val target: BaseFragment<*, *>,
    val videoInfo: VideoInfo,
    val position: Int,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                // Dismissed before the cast, so the dialog closes even when the cast then throws.
                dialog.dismiss()
                val page = target as CollectFeaturedFragment
                val videoId = videoInfo.infoId.toString();
                val headers = HttpHeaders()
                headers.put("User-Token", AppConfig.getInstance().getSsoToken())
                headers.put("XX-Device-Type", "android")
                headers.put("timestap", TimeUtils.getTimestamp().toString());

                val request: O7.UserApiRequest = O7.UserGetRequest(AppUrls.baseDomain + "/api/user/Likes/uninterested")
                request.i.put(headers)
                request.j.put("videoId", videoId)
                // NO_CACHE makes each call go to the network instead of returning a stored answer.
                request.b_3 = CacheMode.NO_CACHE
                val url = request.f
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    G7.ApiDomain.a().c
                }
                val context: Context? = request.l
                if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                    request.a()
                    request.j.urlParamsMap
                    // With a null callback the answer is not looked at here.
                    request.execute<Any>(null)
                }
                // Does not wait for the request and also runs when it was not sent, so the list
                // moves on at once.
                page.binding.videoFunctionList.scrollToIndex(position + 1, true)
            }
            else -> { // 不感兴趣
                // Same steps as mode 0; only the page type differs.
                dialog.dismiss()
                val page = target as FeaturedFragment
                val videoId = videoInfo.infoId.toString();
                val headers = HttpHeaders()
                headers.put("User-Token", AppConfig.getInstance().getSsoToken())
                headers.put("XX-Device-Type", "android")
                headers.put("timestap", TimeUtils.getTimestamp().toString());

                val request: O7.UserApiRequest = O7.UserGetRequest(AppUrls.baseDomain + "/api/user/Likes/uninterested")
                request.i.put(headers)
                request.j.put("videoId", videoId)
                request.b_3 = CacheMode.NO_CACHE
                val url = request.f
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    G7.ApiDomain.a().c
                }
                val context: Context? = request.l
                if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                    request.a()
                    request.j.urlParamsMap
                    request.execute<Any>(null)
                }
                page.binding.videoFunctionList.scrollToIndex(position + 1, true)
            }
        }
    }
}
