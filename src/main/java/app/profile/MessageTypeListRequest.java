/*
 * Loader that asks for page 1 of the user's messages of the type given in messageType, with
 * status=-1 and caching off. It is sent only when the network check is off or the device is
 * connected. The reply is parsed as NoticeFavCommentCardBean items.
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
import com.jaldavan.user.bean.NoticeFavCommentCardBean;

public final class MessageTypeListRequest extends BaseLoader {
    /**
     * Set by the caller before load and sent as the type param as it stands.
     */
    public String              messageType;

    @Override
    public final void cancel() {}

    public final void load() {
        GetRequest getRequest = new GetRequest("/api/user/Profile/msglist");
        HttpParams httpParams = getRequest.params;
        HttpHeaders httpHeaders = getRequest.headers;
        httpHeaders.put("timestap", StringHelper.timestamp(HelperUtils.e(httpHeaders, "XX-Device-Type", "android"), ""));
        AppUtils.hasSize();
        String baseDomain = AppUrls.baseDomain;
        httpHeaders.put("User-Token", HelperUtils.c(httpHeaders, "TK-Token", ""));
        httpParams.put("type", messageType);
        httpParams.put("status", "-1");
        httpParams.put("page", "1");
        // NO_CACHE keeps a load for one type from returning a stored reply.
        getRequest.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getRequest.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest.context;
        // Offline with the check on, nothing is sent for this type.
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = httpParams.urlParamsMap;
            // Cards parse as NoticeFavCommentCardBean yet map through the same
            // NoticeManagerCardViewModel.of used by the plain message list.
            getRequest.execute(new ListAnswer<>(NoticeFavCommentCardBean.class, true, NoticeManagerCardViewModel::of));
        }
    }
}
