/*
 * Pages through one of three favorites lists, chosen by a tab index, and renders each page into a
 * FavoritesFragment. loadTab builds and registers a FavoritesRequest that holds the paging state,
 * and tryRefresh and loadMore reuse it, so either one can only run after loadTab. loadMore builds
 * the GET for the next page itself: favoriteType picks the endpoint, the parameters and the
 * element class, and the response goes to an answer bound to the model. Results come back through
 * onLoadFinish, which replaces or appends the adapter data and ends the refresh layout's refresh
 * or load-more state.
 */
package app.user.presenter;

import android.content.Context;

import app.adapter2.HttpUtils;
import app.audio.StringUtils;
import text.StringHelper;
import loader.BaseLoader;
import loader.BasePresenter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import app.config.AppUrls;
import user.databinding.RefreshRecyclerBinding;
import app.favorites.FavoritesFragment;
import httpconfig.AppConfig;
import app.profile.FavoritesRequest;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.user.bean.VideoBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;

public class FavoritesPresenter extends BaseViewModel implements BasePresenter {

    /**
     * Each call swaps in a fresh request, so page and hasMore are those of a new object. idx is
     * stored unchecked, and any value other than 0, 1 or 2 later makes loadMore send nothing.
     */
    public final void loadTab(int idx) {
        FavoritesRequest r = new FavoritesRequest();
        r.favoriteType = idx;
        model = r;
        // Registration comes before load() so that the first result already has a listener to
        // reach.
        model.register(this);
        ((FavoritesRequest) model).load();
    }

    /**
     * Assumes loadTab has set model. refreshing is raised here and lowered by loadMore, so the
     * flag reflects whichever of the two ran last.
     */
    public final void tryRefresh() {
        FavoritesRequest m = (FavoritesRequest) model;
        m.refreshing = true;
        m.load();
    }

    public final void loadMore() {
        FavoritesRequest m = (FavoritesRequest) model;
        m.refreshing = false;
        // With no further page, the load is closed with a null result and no request is sent.
        if (!m.hasMore) m.finishLoad(null, true, false);
        else {
            // An index outside 0 to 2 matches none of the branches, so no request runs and
            // finishLoad is never called for this load.
            int type = m.favoriteType;
            if (type == 0) {
                // Tab 0 calls the video favorites endpoint without a type parameter and parses the
                // items as VideoBean.
                HttpRequest request = new GetRequest("/api/user/favorites/getFavorites");
                HttpParams params = request.params;
                HttpHeaders headers = request.headers;
                String sig = StringHelper.timestamp(HelperUtils.e(headers, "XX-Device-Type", "android"), "");
                headers.put("timestap", sig);
                AppUtils.hasSize();
                String a = AppUrls.baseDomain;
                // m.page + 1 names the page after those already loaded, e.g. 4 when page is 3.
                params.put("page", StringUtils.appendInt(HelperUtils.e(headers, "User-Token", HelperUtils.c(headers, "TK-Token", "")), m.page + 1, ""));
                // NO_CACHE keeps every page from being served out of the HTTP cache.
                request.cacheMode = CacheMode.NO_CACHE;
                String requestUrl = request.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = AppConfig.getInstance().baseUrl;
                }
                Context context = request.context;
                // The request is sent only when no system proxy is set or the context is
                // debuggable; otherwise loadMore returns with no request and no callback.
                if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                    request.build();
                    LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                    // The answer is an inner instance bound to m. Only the element class and the
                    // FavoritesCardViewModel::of mapper change from tab to tab.
                    request.execute(m.new ListAnswer<>(VideoBean.class, false, FavoritesCardViewModel::of));
                }
            } else if (type == 1) {
                // Tab 1 fetches film favorites as AlbumDetailDataBean, and its token comes from
                // StringUtils.getUserToken() rather than from a header lookup.
                HttpRequest request = new GetRequest("/api/user/favorites/getFilmFavorites");
                HttpParams params = request.params;
                String token = StringUtils.getUserToken();
                params.put("page", StringUtils.appendInt(HelperUtils.e(request.headers, "User-Token", token), m.page + 1, ""));
                // Unlike tabs 0 and 2, this branch sets no cache mode and uses the cache key
                // "FavoritesRequest", the simple name of that class.
                request.cacheKey = FavoritesRequest.class.getSimpleName();
                String requestUrl = request.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = AppConfig.getInstance().baseUrl;
                }
                Context context = request.context;
                if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                    request.build();
                    LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                    request.execute(m.new ListAnswer<>(AlbumDetailDataBean.class, false, FavoritesCardViewModel::of));
                }
            } else if (type == 2) {
                // Tab 2 calls the same endpoint as tab 0, but it adds type "1" and sends no
                // timestap header.
                HttpRequest request = new GetRequest("/api/user/favorites/getFavorites");
                HttpParams params = request.params;
                String token = StringUtils.getUserToken();
                params.put("page", StringUtils.appendInt(HelperUtils.e(request.headers, "User-Token", token), m.page + 1, ""));
                params.put("type", "1");
                request.cacheMode = CacheMode.NO_CACHE;
                String requestUrl = request.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = AppConfig.getInstance().baseUrl;
                }
                Context context = request.context;
                if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                    request.build();
                    LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                    request.execute(m.new ListAnswer<>(VideoBean.class, false, FavoritesCardViewModel::of));
                }
            }
        }
    }

    @Override
    public final void detachUi() {
        // The parent detach runs first. The model is then unregistered, and the null check covers
        // a presenter whose model was never set.
        super.detachUi();
        if (model != null) {
            FavoritesRequest m = (FavoritesRequest) model;
            m.unregister(this);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loader, Object res, boolean error, boolean refresh) {
        // The cast runs before the view check, so res must be an ArrayList or null even when no
        // view is attached.
        ArrayList list = (ArrayList) res;
        // With no view attached, the result is dropped.
        if (getPageView() == null) return;
        // A failed refresh shows the empty state, and a failed later page asks the view for a
        // retry.
        if (error) {
            if (refresh)
                ((FavoritesFragment) getPageView()).showEmpty();
            else
                ((FavoritesFragment) getPageView()).retry();
        } else {
            FavoritesFragment view = (FavoritesFragment) getPageView();
            RefreshRecyclerBinding binding = (RefreshRecyclerBinding) view.binding;
            // A refresh replaces the adapter data and ends the refresh. A later page is appended,
            // and finishLoadMore(true) reports it as successful.
            if (refresh) {
                view.adapter.setList(list);
                view.showSuccess();
                binding.refreshLayout.finishRefresh();
            } else {
                view.adapter.addData(list);
                view.showSuccess();
                binding.refreshLayout.finishLoadMore(true);
            }
        }
    }
}
