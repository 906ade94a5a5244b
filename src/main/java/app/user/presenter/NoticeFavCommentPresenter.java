/*
 * Pages through messages of one caller-chosen type and renders them into a
 * NoticeFavCommentActivity. loadByType stores the type on a fresh MessageTypeListRequest, then
 * registers and loads it, and tryRefresh and loadMore reuse that model afterwards. loadMore
 * queries the msglist endpoint with that type, status "-1" and the next page. ProfileMsgPresenter
 * uses the same endpoint and status, but with the type fixed at "1". onLoadFinish writes into the
 * activity's adapter and refresh layout directly.
 */
package app.user.presenter;

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

import android.content.Context;

import app.adapter2.HttpUtils;
import text.StringHelper;
import loader.BaseLoader;
import loader.BasePresenter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.ui.NoticeFavCommentActivity;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import app.config.AppUrls;
import user.databinding.ActivityRecyclerBinding;
import httpconfig.AppConfig;
import app.profile.MessageTypeListRequest;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.NoticeFavCommentCardBean;

public class NoticeFavCommentPresenter extends BaseViewModel implements BasePresenter {

    /**
     * Each call replaces the model, so changing the type restarts paging from a new request's
     * state.
     */
    public final void loadByType(String messageType) {
        MessageTypeListRequest r = new MessageTypeListRequest();
        r.messageType = messageType;
        model = r;
        model.register(this);
        ((MessageTypeListRequest) model).load();
    }

    /**
     * Assumes loadByType has set the model.
     */
    public final void tryRefresh() {
        MessageTypeListRequest m = (MessageTypeListRequest) model;
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        MessageTypeListRequest m = (MessageTypeListRequest) model;
        m.refreshing = false;
        // When there are no more pages, the load is closed with a null result instead of a
        // request.
        if (!m.hasMore) m.finishLoad(null, true, false);
        else {
            String messageTypeValue = m.messageType;
            HttpRequest request = new GetRequest("/api/user/Profile/msglist");
            HttpParams params = request.params;
            HttpHeaders headers = request.headers;
            String sig = StringHelper.timestamp(HelperUtils.e(headers, "XX-Device-Type", "android"), "");
            headers.put("timestap", sig);
            AppUtils.hasSize();
            String a = AppUrls.baseDomain;
            String token = HelperUtils.c(headers, "TK-Token", "");
            headers.put("User-Token", token);
            // String.valueOf on a String resolves to valueOf(Object), so a null type is sent as
            // the text "null". loadByType("1") produces the same type and status as
            // ProfileMsgPresenter.
            params.put("type", String.valueOf(messageTypeValue));
            params.put("status", "-1");
            // The next page follows those already loaded, e.g. "2" after the first.
            params.put("page", String.valueOf(m.page + 1));
            request.cacheMode = CacheMode.NO_CACHE;
            String requestUrl = request.url;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The request runs only when no system proxy is set or the context is debuggable;
            // otherwise loadMore ends with no request and no callback.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.build();
                LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                // Items parse as NoticeFavCommentCardBean, but the mapper is
                // NoticeManagerCardViewModel::of.
                request.execute(m.new ListAnswer<>(NoticeFavCommentCardBean.class, false, NoticeManagerCardViewModel::of));
            }
        }
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        // The unregister happens only for a model that loadByType actually created.
        if (model != null) {
            MessageTypeListRequest m = (MessageTypeListRequest) model;
            m.unregister(this);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // res must be an ArrayList or null, because the cast comes before the view check.
        ArrayList messages = (ArrayList) res;
        if (getPageView() == null) return;
        // A failed refresh shows the empty state, and a failed later page offers a retry.
        if (error) {
            if (refresh)
                ((NoticeFavCommentActivity) getPageView()).showEmpty();
            else
                ((NoticeFavCommentActivity) getPageView()).retry();
        } else {
            NoticeFavCommentActivity view = (NoticeFavCommentActivity) getPageView();
            ActivityRecyclerBinding binding = (ActivityRecyclerBinding) view.binding;
            // A refresh replaces the adapter list and ends the refresh. A later page is appended
            // and reported with finishLoadMore(true).
            if (refresh) {
                view.adapter.setList(messages);
                view.showSuccess();
                binding.refreshLayout.finishRefresh();
            } else {
                view.adapter.addData(messages);
                view.showSuccess();
                binding.refreshLayout.finishLoadMore(true);
            }
        }
    }
}
