/*
 * Fetches the play page's data over HTTP: a video's detail, a collection's episodes, a film's
 * detail and recommended videos. loadAll drives the usual path: it reads filmId and collectionId,
 * which the caller must set first, and issues up to three GET requests; loadFilmDetail and
 * loadVideoDetail can also be called alone. Each request carries User-Token and XX-Device-Type
 * headers and uses NO_CACHE. Each is sent only when no system proxy is set or the app is
 * debuggable. Each answer body is mapped to a card view model inside an Answer bound to this
 * model.
 */
package app.film;

import app.http.HttpRequest;
import app.http.GetRequest;

import app.model.BaseModel;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import album.LocationHelper;
import app.log.RequestLogger;
import app.media.AppConfig;
import app.core.AppHelper;
import app.audio.StringUtils;
import app.net.NetConfig;
import app.prefs.PreferenceUtils;
import util.AppUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.user.bean.VideoBean;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;

/**
 * 点播播放页数据模型
 */
public final class MibeNorModel extends BaseModel {

    /**
     * loadAll uses this as the id for both the video detail request and the recommendation
     * request.
     */
    public String filmId;
    /**
     * When null or empty, loadAll skips the collection request entirely.
     */
    public String collectionId;
    /**
     * None of this class's methods read it; the view model stores the film id here before calling
     * loadFilmDetail.
     */
    public String videoId;

    /**
     * 获取影片详细信息
     *
     * @param videoId 视频ID
     */
    public void loadFilmDetail(String videoId) {
        // Reads no instance ids; the caller passes the id. NO_CACHE below forces a network fetch
        // on each call.
        HttpRequest request = new GetRequest("/api/portal/videos/filmdetail");
        String userToken = StringUtils.getUserToken();
        request.headers.put("User-Token", userToken);
        request.headers.put("XX-Device-Type", "android");
        request.params.put("id", videoId);
        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = NetConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // The request is built and sent only when there is no system proxy or the build is
        // debuggable; otherwise the method returns, nothing is sent and no answer arrives.
        if (!app.adapter2.HttpUtils.hasSystemProxy() || app.adapter2.HttpUtils.isDebuggable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            request.execute(new Answer(request.url, body -> {
                // A body with no data maps to null rather than to an empty card.
                AlbumDetailDataBean film = HttpRequest.dataOf(body, AlbumDetailDataBean.class);
                return film == null ? null : AlbumDetailCardViewModel.of(film);
            }));
        }
    }

    /**
     * 获取视频详情、合集信息与推荐视频
     */
    public void loadAll() {
        // The video detail goes out first, with filmId as its id, ahead of the collection and
        // recommendation requests.
        loadVideoDetail(this.filmId);
        if (!TextUtils.isEmpty(collectionId)) {
            HttpRequest request = new GetRequest("/api/portal/videos/collectdetail");
            AppUtils.hasSize();
            String userToken = HelperUtils.c(request.headers, "TK-Token", "");
            request.headers.put("User-Token", userToken);
            request.headers.put("XX-Device-Type", "android");
            request.params.put("id", collectionId);
            // The collection's episodes are asked for as a single page of up to 50.
            request.params.put("pagesize", "50");
            request.cacheMode = CacheMode.NO_CACHE;
            String requestUrl = request.url;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = NetConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            if (!app.adapter2.HttpUtils.hasSystemProxy() || app.adapter2.HttpUtils.isDebuggable(context)) {
                request.build();
                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                request.execute(new Answer(request.url, body -> {
                    HomeVideoListBean.DataBean page = HttpRequest.dataOf(body, HomeVideoListBean.DataBean.class);
                    // Each answer starts from a new CollectEpisodeViewModel, so repeated loads
                    // don't pile up episodes from earlier pages.
                    return page == null ? null : new CollectEpisodeViewModel().addPage(page);
                }));
            }
        }
        // 推荐终端使用手机的IMEI
        // 终端到服务器请求时，在header加上lat和lon经纬度信息
        String latitude = "", longitude = "";
        // The last known fix is preferred; stored config values are used only when the fix yields
        // no latitude.
        Location location = LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
        }

        // Both coordinates are taken from config together, so a fix that has a latitude also keeps
        // its own longitude. For example, with no fix and a stored latitude of 31.2, the lat
        // header carries 31.2.
        if (TextUtils.isEmpty(latitude)) {
            // 定位不可用时从配置读取
            latitude = AppConfig.getInstance().getLatitude();
            longitude = AppConfig.getInstance().getLongitude();
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Token", AppConfig.getInstance().getSsoToken());
        headers.put("timestap", "" + AppUtils.hasSize());
        headers.put("XX-Device-Type", "android");
        // Each coordinate becomes a header only when it is non-empty. It is written to the
        // settings preferences only while config reports no value for it.
        if (!TextUtils.isEmpty(latitude)) {
            headers.put("lat", latitude);
            // 配置中尚无纬度时保存本次定位
            if (TextUtils.isEmpty(AppConfig.getInstance().getLatitude()))
                PreferenceUtils.putPreference(AppConfig.getInstance().application, "settings", "mlocationLatitude", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            headers.put("lon", longitude);
            if (TextUtils.isEmpty(AppConfig.getInstance().getLongitude()))
                PreferenceUtils.putPreference(AppConfig.getInstance().application, "settings", "mlocationLongitude", longitude);
        }

        // The device id goes out as the imei parameter, next to filmId as id.
        String imei = AppHelper.getDeviceId();
        String url = StringUtils.concat(new StringBuilder(), NetConfig.getInstance().baseUrl, "/api/portal/videos/recoment");
        HttpParams params = new HttpParams();
        params.put("id", filmId);
        params.put("imei", imei);
        // Logs the full URL and parameters before the request is built.
        RequestLogger.log(url, params);
        AppUtils.hasSize();
        headers.put("TK-Token", "");
        // The headers and params prepared above are merged into this request, so it carries lat
        // and lon when they are known, besides the token and the timestamp.
        HttpRequest request = new GetRequest("/api/portal/videos/recoment");
        request.headers.put(headers);
        request.params.put(params);
        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = NetConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        if (!app.adapter2.HttpUtils.hasSystemProxy() || app.adapter2.HttpUtils.isDebuggable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // Every card in the answer's list is mapped through VideoRecommendViewModel.of, and
            // the whole list is the result.
            request.execute(new Answer(request.url,
                    body -> HttpRequest.listOf(body, HomeVideoListBean.DataBean.HomeCardBean.class, VideoRecommendViewModel::of)));
        }
    }

    /**
     * 获取视频详细信息
     *
     * @param videoId 视频ID
     */
    public void loadVideoDetail(String videoId) {
        // Logs only whether the SSO token is empty, never the token itself.
        Log.d("SSOTK", TextUtils.isEmpty(AppConfig.getInstance().getSsoToken()) ? "token empty" : "token present");
        HttpRequest request = new GetRequest("/api/portal/videos/videodetail");
        String userToken = StringUtils.getUserToken();
        request.headers.put("User-Token", userToken);
        request.headers.put("XX-Device-Type", "android");
        // The id is whatever the caller passes: filmId from loadAll and from loadVideo.
        request.params.put("id", videoId);
        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = NetConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        if (!app.adapter2.HttpUtils.hasSystemProxy() || app.adapter2.HttpUtils.isDebuggable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            request.execute(new Answer(request.url, body -> {
                VideoBean video = HttpRequest.dataOf(body, VideoBean.class);
                return video == null ? null : VideoCardViewModel.of(video);
            }));
        }
    }

    /**
     * Does nothing; requests start only from the load methods above.
     */
    @Override
    public final void load() {

    }
}
