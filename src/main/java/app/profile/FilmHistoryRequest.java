/*
 * Loader that asks for page 1 of the user's film history with caching off. The request goes out
 * only when the network check is off or the device is connected, and each HistoryManagerCardBean
 * in the reply is mapped through HistoryManagerCardViewModel.of.
 */
package app.profile;

import android.content.Context;

import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import network.HttpConfig;
import loader.BaseLoader;
import network.NetworkUtils;
import request.GetRequest;
import com.jaldavan.user.bean.HistoryManagerCardBean;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public final class FilmHistoryRequest extends BaseLoader {
    public ArrayList history;

    @Override
    public final void cancel() {
    }

    public final void load() {
        GetRequest getRequest = new GetRequest("/api/user/profile/filmhistory");
        // The helper's return value is what goes out as the User-Token header.
        String authToken = HelperUtils.c(getRequest.headers, "XX-Device-Type", "android");
        getRequest.headers.put("User-Token", authToken);
        getRequest.params.put("page", "1");
        // NO_CACHE makes each load reach the network, so recent history is not served from a
        // stored answer.
        getRequest.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getRequest.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest.context;
        // Offline with the check on, load sends nothing and the list receives no answer.
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = getRequest.params.urlParamsMap;
            getRequest.execute(new ListAnswer<>(HistoryManagerCardBean.class, true, HistoryManagerCardViewModel::of));
        }
    }
}
