/*
 * Fetches one page of recommended videos from the video list endpoint. It records the requested
 * page, then sends the category, device id and home video source as parameters, with token, device
 * type and optional location headers. A successful response is parsed into a list of RecommendBean
 * by the Answer callback. When the network check fails, a load failure is reported at once without
 * sending anything. cateId is sent as it stands, so it should be set before fetching.
 */
package app.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.jaldavan.common.bean.RecommendListBean;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;

import java.util.LinkedHashMap;

import app.model.BaseModel;
import app.core.AppHelper;
import app.http.BaseHttpRequest;
import app.http.HttpRequest;
import app.media.AppConfig;
import httpconfig.HttpClientConfig;
import network.NetworkChecker;
import util.AppUtils;

public final class VideoListModel extends BaseModel {

    /**
     * Sent as cate_id; the view model initialises it to an empty string before fetching.
     */
    public String cateId;

    /** The page that the last request asked for; 1 replaces the list, later pages are appended. */
    public int page;

    @Override
    public final void onCleared() {

    }

    public final void fetchVideoPage(final int page) {
        // Stored before the request, so the finish and fail callbacks can tell page 1 from later
        // pages and step back on failure.
        this.page = page;
        final int homeVideoSource = AppConfig.getInstance().getHomeVideoSource();
        String deviceId = AppHelper.getDeviceId();
        String latitude = AppConfig.getInstance().getLatitude();
        String longitude = AppConfig.getInstance().getLongitude();

        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Token", AppConfig.getInstance().getSsoToken());
        headers.put("timestap", AppUtils.hasSize() + "");
        headers.put("XX-Device-Type", "android");
        // Latitude and longitude headers are added only when non-empty, so a device without a
        // location sends neither.
        if (!TextUtils.isEmpty(latitude)) {
            headers.put("lat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            headers.put("lon", longitude);
        }

        BaseHttpRequest request = new HttpRequest("/api/portal/videos/videolist");
        request.headers.put(headers);
        request.params.put("page", String.valueOf(page));
        request.params.put("cate_id", cateId);
        request.params.put("imei", deviceId);
        request.params.put("homeVideoSource", String.valueOf(homeVideoSource));
        // Caching is off, so every page, including a reload of page 1, comes from the server.
        request.cacheMode = CacheMode.NO_CACHE;
        String url = request.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = HttpClientConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // The request is sent only when network checking is disabled or the device is connected;
        // else the page fails at once.
        if (!NetworkChecker.isEnabled() || NetworkChecker.isConnected(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // The body is parsed into a RecommendBean list, which the model's listener receives as
            // the loaded data.
            request.execute(new Answer(request.url, body -> HttpRequest.listOf(body, RecommendListBean.RecommendBean.class)));
        } else {
            loadFail(request.url, "");
        }
    }
}
