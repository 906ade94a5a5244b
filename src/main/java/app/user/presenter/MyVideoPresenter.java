/*
 * Pages through the user's own video list, using status and order parameters, and reports each
 * page to a MyVideoView. initModel and loadDefault each replace the model with a fresh
 * MyVideoListRequest, and loadDefault also sets status "2" before registering and loading.
 * setFilter only stores the status and order on the model, and loadMore reads them when it builds
 * each page request. The request goes to an answer bound to the model, and onLoadFinish maps the
 * outcome onto the view.
 */
package app.user.presenter;

import android.content.Context;

import app.adapter2.HttpUtils;
import album.Constants;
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
import app.profile.MyVideoListRequest;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.VideoManagerCardBean;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public class MyVideoPresenter extends BaseViewModel implements BasePresenter {

    /**
     * The status and order here are whatever a new MyVideoListRequest starts with.
     */
    public final void initModel() {
        model = new MyVideoListRequest();
        model.register(this);
        ((MyVideoListRequest) model).load();
    }

    /**
     * Works like initModel, except that status is "2" before the first load and register is called
     * on the typed local.
     */
    public final void loadDefault() {
        model = new MyVideoListRequest();
        MyVideoListRequest m = (MyVideoListRequest) model;
        m.status = "2";
        m.register(this);
        m.load();
    }

    /**
     * Needs a model to exist and starts no load itself, so the new values only reach a request
     * once loadMore or a refresh runs afterwards.
     */
    public final void setFilter(String status, String order) {
        MyVideoListRequest m = (MyVideoListRequest) model;
        m.status = status;
        m.sortOrder = order;
    }

    /**
     * Assumes initModel or loadDefault has set the model.
     */
    public final void tryRefresh() {
        MyVideoListRequest m = (MyVideoListRequest) model;
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        MyVideoListRequest m = (MyVideoListRequest) model;
        m.refreshing = false;
        // When there is no further page, the load is closed with a null result instead of a
        // request.
        if (!m.hasMore) m.finishLoad(null, true, false);
        else {
            String status = m.status;
            String order = m.sortOrder;
            HttpRequest request = new GetRequest("/api/user/profile/myvideolist");
            HttpParams params = request.params;
            HttpHeaders headers = request.headers;
            // status is added only when Constants.isEmpty rejects it, e.g. the "2" from
            // loadDefault sends status=2. order is put on every request.
            if (!Constants.isEmpty(status))
                request.addParam("status", status);
            String temp = StringHelper.timestamp(HelperUtils.e(headers, "XX-Device-Type", "android"), "");
            headers.put("timestap", temp);
            AppUtils.hasSize();
            String a = AppUrls.baseDomain;
            String token = HelperUtils.c(headers, "TK-Token", "");
            headers.put("User-Token", token);
            // The page is one past the current one, e.g. "2" after the first page.
            params.put("page", String.valueOf(m.page + 1));
            params.put("order", order);
            request.cacheMode = CacheMode.NO_CACHE;
            String requestUrl = request.url;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The request is executed only if there is no system proxy or the context is
            // debuggable; otherwise the method ends without a callback.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.build();
                LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                // The answer is bound to m and turns VideoManagerCardBean items into view models
                // through VideoManagerCardViewModel::of.
                request.execute(m.new ListAnswer<>(VideoManagerCardBean.class, false, VideoManagerCardViewModel::of));
            }
        }
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        // The parent detach runs first, then the presenter is unregistered if a model was ever
        // set.
        if (model != null) ((MyVideoListRequest) model).unregister((BasePresenter) this);
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // The cast comes before the view check, so res must be an ArrayList or null.
        ArrayList list = (ArrayList) res;
        if (getPageView() == null) return;
        // On error, a refresh shows the empty state and a later page offers a retry. On success,
        // the list and the refresh flag go to showList.
        if (error)
            if (refresh)
                ((MyVideoView) getPageView()).showEmpty();
            else
                ((MyVideoView) getPageView()).retry();
        else
            ((MyVideoView) getPageView()).showList(list, refresh);
    }
}
