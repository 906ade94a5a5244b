/*
 * Loader for the follow list. showFollowers picks the type param, and a non-empty userId adds uid;
 * the headers come from helper calls. Caching is off, and the request goes only when the network
 * check is off or the device is connected. Each AttentionListBean.DataBean in the reply is mapped
 * through AttentionViewModel.of.
 */
package app.profile;

import android.content.Context;
import android.text.TextUtils;

import text.StringHelper;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.HashMap;
import java.util.LinkedHashMap;

import network.HttpConfig;
import loader.BaseLoader;
import network.NetworkUtils;
import request.GetRequest;
import util.AppUtils;
import com.jaldavan.user.bean.AttentionListBean;
import com.jaldavan.user.model.AttentionViewModel;

public final class FollowerListRequest extends BaseLoader {
    /**
     * Picks the type param: true sends type=0 and false sends type=1.
     */
    public boolean             showFollowers;
    public String              userId;

    @Override
    public final void cancel() {}

    public final void load() {
        String paramType = showFollowers ? "0" : "1";
        String paramUserId = !TextUtils.isEmpty(userId) ? userId : "";
        HashMap params = androidx.fragment.app.AppHelpers.n("type", paramType);
        // TextUtils.isEmpty is true for null and for "", so in either case only type is sent and
        // no uid.
        if (!TextUtils.isEmpty(userId)) {
            params.put("uid", paramUserId);
        }
        GetRequest getRequest = new GetRequest("/api/user/Profile/myfollowman");
        String userToken = HelperUtils.c(getRequest.headers, "XX-Device-Type", "android");
        String timestamp = StringHelper.timestamp(HelperUtils.e(getRequest.headers, "User-Token", userToken), "");
        getRequest.headers.put("timestap", timestamp);
        AppUtils.hasSize();
        getRequest.headers.put("TK-Token", "");
        // The prepared type and uid map is added to the request params in one call.
        getRequest.params.put(params);
        // NO_CACHE makes each load ask the server again, so the list reflects the latest follows.
        getRequest.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getRequest.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest.context;
        // Offline with the check on, the request is skipped and no AttentionViewModel items are
        // made.
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = getRequest.params.urlParamsMap;
            getRequest.execute(new ListAnswer<>(AttentionListBean.DataBean.class, true, AttentionViewModel::of));
        }
    }
}
