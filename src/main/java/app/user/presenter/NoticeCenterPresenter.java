/*
 * Pages through the portal message list and renders each page into a NoticeCenterActivity.
 * initModel registers a PortalMessageListRequest and loads it, and tryRefresh and loadMore reuse
 * that model and assume it exists. loadMore builds the next-page GET with timestap and User-Token
 * headers and hands it to an answer bound to the model. onLoadFinish writes straight into the
 * activity's adapter and refresh layout rather than going through a view interface.
 */
package app.user.presenter;

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

import android.content.Context;

import app.adapter2.HttpUtils;
import text.StringHelper;
import loader.BaseLoader;
import loader.BasePresenter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import app.config.AppUrls;
import user.databinding.AbstractNoticeCenterBinding;
import httpconfig.AppConfig;
import app.profile.PortalMessageListRequest;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.NoticeManagerCardBean;

public class NoticeCenterPresenter extends BaseViewModel implements BasePresenter {

    /**
     * Replaces any earlier model. Registration comes before load() so the first page has a
     * listener.
     */
    public final void initModel() {
        model = new PortalMessageListRequest();
        model.register(this);
        ((PortalMessageListRequest) model).load();
    }

    /**
     * Needs initModel to have run first.
     */
    public final void tryRefresh() {
        PortalMessageListRequest m = (PortalMessageListRequest) model;
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        PortalMessageListRequest m = (PortalMessageListRequest) model;
        m.refreshing = false;
        // With no further page, the load is closed with a null result and no request is made.
        if (!m.hasMore) m.finishLoad(null, true, false);
        else {
            // Only the page parameter is sent to this endpoint, with no type or status.
            HttpRequest request = new GetRequest("/api/user/Profile/portalMsglist");
            HttpParams params = request.params;
            HttpHeaders headers = request.headers;
            String temp = StringHelper.timestamp(HelperUtils.e(headers, "XX-Device-Type", "android"), "");
            headers.put("timestap", temp);
            AppUtils.hasSize();
            String a = AppUrls.baseDomain;
            String token = HelperUtils.c(headers, "TK-Token", "");
            headers.put("User-Token", token);
            // The page is the one after those loaded, e.g. "5" when page is 4.
            params.put("page", String.valueOf(m.page + 1));
            request.cacheMode = CacheMode.NO_CACHE;
            String requestUrl = request.url;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The request is sent only without a system proxy or with a debuggable context;
            // otherwise nothing happens and no result comes back.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.build();
                LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                // Items are parsed as NoticeManagerCardBean and mapped by
                // NoticeManagerCardViewModel::of, the same pair that ProfileMsgPresenter uses.
                request.execute(m.new ListAnswer<>(NoticeManagerCardBean.class, false, NoticeManagerCardViewModel::of));
            }
        }
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        // The model is unregistered only if it was ever created.
        if (model != null) {
            PortalMessageListRequest m = (PortalMessageListRequest) model;
            m.unregister((BasePresenter) this);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // The cast runs before the view check, so the result has to be an ArrayList or null.
        ArrayList messages = (ArrayList) res;
        if (getPageView() == null) return;
        // A failed refresh shows the empty state, and a failed later page asks for a retry.
        if (error) {
            if (refresh)
                ((NoticeCenterActivity) getPageView()).showEmpty();
            else
                ((NoticeCenterActivity) getPageView()).retry();
        } else {
            NoticeCenterActivity view = (NoticeCenterActivity) getPageView();
            AbstractNoticeCenterBinding binding = (AbstractNoticeCenterBinding) view.binding;
            // A refresh replaces the adapter data and ends the refresh. A later page is appended
            // and finished with finishLoadMore(true).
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
