/*
 * Pages through the profile message list of type "1" and hands each page to a FavoriteListView.
 * initModel registers a fresh MessageListRequest and loads it, and tryRefresh and loadMore reuse
 * that model and assume it was set. loadMore sends the next-page GET to the msglist endpoint,
 * which NoticeFavCommentPresenter also queries with a caller-chosen type. onLoadFinish forwards
 * the list or an error state through the view interface and never touches an adapter directly.
 */
package app.user.presenter;

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

import android.content.Context;

import app.adapter2.HttpUtils;
import text.StringHelper;
import loader.BaseLoader;
import loader.BasePresenter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import app.config.AppUrls;
import httpconfig.AppConfig;
import app.profile.MessageListRequest;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.NoticeManagerCardBean;

public class ProfileMsgPresenter extends BaseViewModel implements BasePresenter {

    /**
     * Replaces any earlier model, and registration comes before load() so the first page has a
     * listener.
     */
    public final void initModel() {
        model = new MessageListRequest();
        model.register(this);
        ((MessageListRequest) model).load();
    }

    /**
     * Needs initModel to have run first.
     */
    public final void tryRefresh() {
        MessageListRequest m = (MessageListRequest) model;
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        MessageListRequest m = (MessageListRequest) model;
        m.refreshing = false;
        // When there is no further page, the load is closed with a null result and no request is
        // sent.
        if (!m.hasMore) m.finishLoad(null, true, false);
        else {
            HttpRequest request = new GetRequest("/api/user/Profile/msglist");
            HttpParams params = request.params;
            HttpHeaders headers = request.headers;
            String temp = StringHelper.timestamp(HelperUtils.e(headers, "XX-Device-Type", "android"), "");
            headers.put("timestap", temp);
            AppUtils.hasSize();
            String a = AppUrls.baseDomain;
            String token = HelperUtils.c(headers, "TK-Token", "");
            headers.put("User-Token", token);
            // type and status are fixed; page is the one after those already loaded.
            params.put("type", "1");
            params.put("status", "-1");
            params.put("page", String.valueOf(m.page + 1));
            request.cacheMode = CacheMode.NO_CACHE;
            String requestUrl = request.url;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The request goes out only if there is no system proxy or the context is debuggable;
            // otherwise there is no request and no callback.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.build();
                LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                // Items are parsed as NoticeManagerCardBean and mapped by
                // NoticeManagerCardViewModel::of.
                request.execute(m.new ListAnswer<>(NoticeManagerCardBean.class, false, NoticeManagerCardViewModel::of));
            }
        }
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        // The unregister happens only when a model exists.
        if (model != null) {
            MessageListRequest m = (MessageListRequest) model;
            m.unregister((BasePresenter) this);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // res must be an ArrayList or null, because the cast runs before the view check.
        ArrayList messages = (ArrayList) res;
        if (getPageView() == null) return;
        // A failed refresh shows the empty state, and a failed later page asks for a retry. A
        // success passes the list and the refresh flag to showList.
        if (error) {
            if (refresh)
                ((FavoriteListView) getPageView()).showEmpty();
            else
                ((FavoriteListView) getPageView()).retry();
        } else {
            ((FavoriteListView) getPageView()).showList(messages, refresh);
        }
    }
}
