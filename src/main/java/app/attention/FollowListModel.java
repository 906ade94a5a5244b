/*
 * Loads the first page of followed-author videos: it builds a GET to /api/user/public/myfollow
 * with device and token headers and tags it with the class's simple name. When sent, the reply
 * goes to a ListAnswer that maps each VideoBean to a VideoCardViewModel and carries the loader's
 * current refreshing flag.
 */
package app.attention;

import loader.BaseLoader;

import network.HttpConfig;

import request.GetRequest;
import request.HttpRequest;

import app.adapter2.HttpUtils;
import text.StringHelper;

import android.content.Context;

import com.tencent.smtt.sdk.HelperUtils;

import java.util.LinkedHashMap;

import util.AppUtils;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.user.bean.VideoBean;

public final class FollowListModel extends BaseLoader {
    @Override
    public final void init() {
    }

    public final void requestFollowList() {
        String baseUrl = HttpConfig.getInstance().baseUrl;
        HttpRequest request = new GetRequest("/api/user/public/myfollow");
        String device = HelperUtils.c(request.headers, "XX-Device-Type", "android");
        String token = StringHelper.timestamp(HelperUtils.e(request.headers, "User-Token", device), "");
        request.headers.put("timestap", token);
        AppUtils.hasSize();
        request.headers.put("TK-Token", "");

        request.tag = FollowListModel.class.getSimpleName();
        String followUrl = request.url;
        if (followUrl != null && !followUrl.startsWith("http://") && !followUrl.startsWith("https://")) {
            baseUrl = HttpConfig.getInstance().baseUrl;
        }
        // Only sent without a system proxy or in a debuggable build
        Context context = request.context;
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
            request.execute();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // refreshing is true after refreshData; loadMore sets it false but sends its own
            // request instead of this one.
            request.execute(new ListAnswer<>(VideoBean.class, refreshing, VideoCardViewModel::of));
        }
    }
}
