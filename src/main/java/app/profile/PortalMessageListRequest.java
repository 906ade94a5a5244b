/*
 * Loader that asks for page 1 of portal messages. It uses the same header and no-cache setup as
 * the user message list but calls portalMsglist and sends no type or status filter. It is sent
 * only when the network check is off or the device is connected. Each NoticeManagerCardBean in the
 * reply is mapped through NoticeManagerCardViewModel.of.
 */
package app.profile;

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

import android.content.Context;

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
import com.jaldavan.user.bean.NoticeManagerCardBean;

public final class PortalMessageListRequest extends BaseLoader {
    @Override
    public final void cancel() {
    }

    public final void load() {
        GetRequest getRequest = new GetRequest("/api/user/Profile/portalMsglist");
        HttpParams params = getRequest.params;
        HttpHeaders headers = getRequest.headers;
        headers.put("timestap", StringHelper.timestamp(HelperUtils.e(headers, "XX-Device-Type", "android"), ""));
        AppUtils.hasSize();
        String baseDomain = AppUrls.baseDomain;
        headers.put("User-Token", HelperUtils.c(headers, "TK-Token", ""));
        // page is the only param; this loader keeps no page count.
        params.put("page", "1");
        // NO_CACHE makes each load return the server's current portal messages.
        getRequest.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getRequest.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest.context;
        // Offline with the check on, the request is skipped and no notice cards are built.
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
            getRequest.execute(new ListAnswer<>(NoticeManagerCardBean.class, true, NoticeManagerCardViewModel::of));
        }
    }
}
