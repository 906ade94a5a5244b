/*
 * Loader that asks for page 1 of the user's own videos with caching off. sortOrder goes out as the
 * order param, and status is sent only when it is non-empty. The request is sent only when the
 * network check is off or the device is connected, and each VideoManagerCardBean is mapped through
 * VideoManagerCardViewModel.of.
 */
package app.profile;

import android.content.Context;

import album.Constants;
import text.StringHelper;
import app.config.AppUrls;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;

import network.HttpConfig;
import loader.BaseLoader;
import network.NetworkUtils;
import request.GetRequest;
import util.AppUtils;
import com.jaldavan.user.bean.VideoManagerCardBean;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public final class MyVideoListRequest extends BaseLoader {
    /**
     * Sent as the order param on every load; the constructor sets it to publish_time.
     */
    public String              sortOrder;
    /**
     * Optional filter; when Constants.isEmpty reports it empty, no status param is sent.
     */
    public String              status;

    public MyVideoListRequest() {
        sortOrder = "publish_time";
    }

    @Override
    public final void cancel() {}

    public final void load() {
        GetRequest getRequest = new GetRequest("/api/user/profile/myvideolist");
        HttpParams httpParams = getRequest.params;
        HttpHeaders httpHeaders = getRequest.headers;
        // The status is added through addParam before the other params are set.
        if (!Constants.isEmpty(status)) {
            getRequest.addParam("status", status);
        }
        httpHeaders.put("timestap", StringHelper.timestamp(HelperUtils.e(httpHeaders, "XX-Device-Type", "android"), ""));
        AppUtils.hasSize();
        String baseDomain = AppUrls.baseDomain;
        httpHeaders.put("User-Token", HelperUtils.c(httpHeaders, "TK-Token", ""));
        httpParams.put("page", "1");
        // The order param is added on every load, so a caller that never sets sortOrder gets
        // publish_time.
        httpParams.put("order", sortOrder);
        getRequest.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getRequest.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest.context;
        // Offline with the check on, no request goes out and no video cards are built.
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = httpParams.urlParamsMap;
            getRequest.execute(new ListAnswer<>(VideoManagerCardBean.class, true, VideoManagerCardViewModel::of));
        }
    }
}
