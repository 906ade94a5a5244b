/*
 * Pages through the user's film history and reports each page to a FilmHistoryView. The
 * FilmHistoryRequest model holds a history list, which refresh empties, together with the paging
 * state. Unlike the other presenters here, tryRefresh and loadMore tolerate a missing model: the
 * first creates it, and the second does nothing. loadMore builds the next-page GET and sends it
 * through an answer bound to the model. onLoadFinish forwards the list, or an error state, to the
 * view.
 */
package app.user.presenter;

import android.content.Context;

import app.adapter2.HttpUtils;
import loader.BaseLoader;
import loader.BasePresenter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import httpconfig.AppConfig;
import app.profile.FilmHistoryRequest;
import request.GetRequest;
import request.HttpRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.HistoryManagerCardBean;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public class FilmHistoryPresenter extends BaseViewModel implements BasePresenter {

    /**
     * The history starts as an empty list so that tryRefresh can clear it without a null check.
     */
    public final void initModel() {
        FilmHistoryRequest r = new FilmHistoryRequest();
        r.history = new ArrayList<>();
        model = r;
        model.register(this);
        ((FilmHistoryRequest) model).load();
    }

    public final void tryRefresh() {
        // On the first refresh the model is built here instead, and building it also loads the
        // first page.
        if (model == null) {
            initModel();
            return;
        }
        FilmHistoryRequest m = (FilmHistoryRequest) model;
        // The stored history is emptied before load(), so the reload starts from an empty list.
        m.history.clear();
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        // Without a model there is nothing to page through, so the call is ignored.
        if (model == null) return;
        FilmHistoryRequest m = (FilmHistoryRequest)model;
        m.refreshing = false;
        if (m.hasMore) {
            HttpRequest request = new GetRequest("/api/user/profile/filmhistory");
            // This endpoint gets no timestap header.
            String token = HelperUtils.c(request.headers, "XX-Device-Type", "android");
            request.headers.put("User-Token", token);
            // The page is sent as plain text, e.g. "3" when page 2 has already been loaded.
            request.params.put("page", String.valueOf(m.page + 1));
            request.cacheMode = CacheMode.NO_CACHE;
            String requestUrl = request.url;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The request goes out only when there is no system proxy or the context is
            // debuggable; otherwise nothing is sent and no callback follows.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.build();
                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                // Items are parsed as HistoryManagerCardBean and mapped through
                // HistoryManagerCardViewModel::of.
                request.execute(m.new ListAnswer<>(HistoryManagerCardBean.class, false, HistoryManagerCardViewModel::of));
            }
        } else m.finishLoad(null, true, false);
    }

    @Override
    public final void detachUi() {
        super.detachUi();
        // The null check lets detach run even if initModel never did.
        if (model != null) {
            FilmHistoryRequest m = (FilmHistoryRequest) model;
            m.unregister((BasePresenter)this);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // res must be an ArrayList or null, because the cast comes before the view check.
        ArrayList history = (ArrayList) res;
        if (getPageView() == null) return;
        // A failed refresh shows the empty state, and a failed later page offers a retry.
        if (error) {
            if (refresh)
                ((FilmHistoryView) getPageView()).showEmpty();
            else
                ((FilmHistoryView) getPageView()).retry();
        } else {
            ((FilmHistoryView) getPageView()).showList(history, refresh);
        }
    }
}
