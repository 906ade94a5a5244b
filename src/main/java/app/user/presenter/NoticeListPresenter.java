/*
 * Pages through a follower list for a given user, or the other list when the flag is false, and
 * hands each page to a FavoriteListView. loadList stores the user id and the flag on a fresh
 * FollowerListRequest, then registers and loads it. Unlike the other presenters, loadMore takes
 * the next request's address from the model's url field rather than from a page number, and an
 * empty url marks the end. onLoadFinish forwards the list, or an error state, to the view.
 */
package app.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.adapter2.HttpUtils;
import text.StringHelper;
import loader.BaseLoader;
import loader.BasePresenter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import httpconfig.AppConfig;
import app.profile.FollowerListRequest;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.AttentionListBean;
import com.jaldavan.user.model.AttentionViewModel;

public class NoticeListPresenter extends BaseViewModel implements BasePresenter {

    /**
     * Each call replaces the model. userId may be empty, and then no uid is sent.
     */
    public final void loadList(String userId, boolean followers) {
        FollowerListRequest r = new FollowerListRequest();
        r.userId = userId;
        r.showFollowers = followers;
        model = r;
        model.register(this);
        ((FollowerListRequest) model).load();
    }

    /**
     * Assumes loadList has already set the model.
     */
    public final void refresh() {
        FollowerListRequest m = (FollowerListRequest) model;
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        FollowerListRequest m = (FollowerListRequest) model;
        m.refreshing = false;
        // An empty url means there is no further page. refreshing was just set to false, so
        // finishLoad gets false as its last argument, the same as the other presenters.
        if (TextUtils.isEmpty(m.url)) {
            m.finishLoad(null, true, m.refreshing);
            return;
        }
        String url = m.url;
        // followers true sends type "0" and false sends "1", e.g. loadList("", true) yields type=0
        // and no uid.
        String type = m.showFollowers ? "0" : "1";
        String id = "";
        if (!TextUtils.isEmpty(m.userId)) {
            id = m.userId;
        }
        // one-entry map holding the "type" parameter
        HashMap params = androidx.fragment.app.AppHelpers.n("type", type);
        // uid is added only when userId is non-empty, which matches the id kept above.
        if (!TextUtils.isEmpty(m.userId)) {
            params.put("uid", id);
        }
        HttpRequest request = new GetRequest(url);
        String s = HelperUtils.c(request.headers, "XX-Device-Type", "android");
        String timestap = StringHelper.timestamp(HelperUtils.e(request.headers, "User-Token", s), "");
        request.headers.put("timestap", timestap);
        AppUtils.hasSize();
        request.headers.put("TK-Token", "");
        // The map's entries become request parameters. No page parameter is added, because paging
        // here rests on m.url.
        request.params.put(params);
        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // The request is executed only when there is no system proxy or the context is debuggable;
        // otherwise nothing is sent.
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // Items are parsed as AttentionListBean.DataBean and mapped through
            // AttentionViewModel::of.
            request.execute(m.new ListAnswer<>(AttentionListBean.DataBean.class, false, AttentionViewModel::of));
        }
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        // The model is unregistered only if loadList ever set one.
        if (model != null) {
            FollowerListRequest m = (FollowerListRequest) model;
            m.unregister((BasePresenter) this);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // The cast comes before the view check, so res must be an ArrayList or null.
        ArrayList list = (ArrayList) res;
        if (getPageView() == null) return;
        if (error) {
            // The test is written with !refresh first but ends the same as in the other
            // presenters: a refresh shows the empty state, and a later page asks for a retry.
            if (!refresh)
                ((FavoriteListView) getPageView()).retry();
            else
                ((FavoriteListView) getPageView()).showEmpty();
        } else
            ((FavoriteListView) getPageView()).showList(list, refresh);
    }
}
