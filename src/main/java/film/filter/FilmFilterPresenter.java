/*
 * Drives the film filter screen through a FilmFilterModel kept in the inherited model field.
 * initModel creates the model, registers this presenter with it and starts the category load.
 * applyFilter and tryRefresh send the first-page film request themselves, while loadMore delegates
 * to the model's loadNextPage. Results arrive in onLoadFinish, which routes filter cards to the
 * activity's channel adapter and film cards to showFilmList. initModel must run first, because the
 * other methods cast and dereference model, and the filter selection lives in the model so
 * refreshes and next pages reuse it.
 */
package film.filter;

import android.content.Context;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.FilmFilterActivity;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import album.Constants;
import app.audio.StringUtils;
import app.core.AppHelper;
import app.loading.LoadingActivity;
import config.AppConfig;
import http.GetRequest;
import loader.BaseLoader;
import loader.BasePresenter;
import network.NetworkUtils;

public class FilmFilterPresenter extends BaseViewModel implements BasePresenter {

    /**
     * Copied into the model by initModel and applyFilter, so it must be set before those calls to
     * reach the requests.
     */
    public int filterType;

    /**
     * filterType is copied and this presenter registered before loadCategories is sent, so the
     * category result has a listener.
     */
    public final void initModel() {
        model = new FilmFilterModel();
        ((FilmFilterModel) model).filterType = filterType;
        ((FilmFilterModel) model).register(this);
        ((FilmFilterModel) model).loadCategories();
    }

    /**
     * Stores the new selection in the model before sending, so later tryRefresh and loadMore calls
     * use the same filters.
     */
    public final void applyFilter(String area, String subcat, String year, String order) {
        FilmFilterModel model = (FilmFilterModel) this.model;
        model.area = area;
        model.subcat = subcat;
        model.year = year;
        model.order = order;
        model.filterType = filterType;
        // Marks the model as refreshing; the response handler below is also created with refresh
        // true.
        model.isRefresh = true;

        GetRequest request = new GetRequest("/api/user/volc/filmListAll");

        // 增加用户用户登录信息
        String type = StringUtils.concat(HelperUtils.e(request.headers, "User-Token", StringUtils.getUserToken()), model.filterType, "");
        request.params.put("type", type);
        request.params.put("area", Constants.toParam(area));
        request.params.put("subcat", Constants.toParam(subcat));
        request.params.put("year", Constants.toParam(year));
        request.params.put("order", Constants.toParam(order));
        request.params.put("imei", AppHelper.getDeviceId());
        request.params.put("pagesize", "10");

        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // As in the model, the request is skipped without any callback when the network check
        // fails.
        if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // Created as an inner object of the model, with refresh true and
            // AlbumDetailCardViewModel::of mapping each bean to a card.
            request.execute(model.new ListAnswer<>(AlbumDetailDataBean.class, true, AlbumDetailCardViewModel::of));
        }
    }

    public final void loadMore() {
        FilmFilterModel model = (FilmFilterModel) this.model;
        model.loadNextPage();
    }

    @Override
    public final void detachUi() {
        // The null check covers a presenter detached before initModel ran.
        super.detachUi();
        if (model != null)
            ((FilmFilterModel) model).unregister(this);
    }

    @Override
    public final void onLoadFinish(BaseLoader load, Object data, boolean error, boolean isRefresh) {
        // Unchecked cast; the list is only read after the error check, where the shown loaders
        // pass a list.
        ArrayList<BaseCustomViewModel> list = (ArrayList<BaseCustomViewModel>) data;
        // Results that arrive after the view is gone are dropped.
        if (getPageView() == null) return;
        if (error) {
            // A failed refresh shows the empty page; a failed next page asks the activity to
            // retry.
            if (isRefresh){
                ((LoadingActivity) getPageView()).showEmpty();
            }else {
            	((FilmFilterActivity) getPageView()).retry();
            }
            return;
        }
        ArrayList albums = new ArrayList();
        ArrayList<BaseCustomViewModel> filters = new ArrayList<>();
        int i = 0;
        // Splits the list by card type; items of any other type are ignored.
        for (int m = list.size(); i < m; i++) {
            BaseCustomViewModel item = list.get(i);
            if (item instanceof AlbumDetailCardViewModel) {
                albums.add(item);
            }else if (item instanceof FilmFilterCardViewModel) {
                filters.add(item);
            }
        }

        // Category results hold only filter cards, so any filter card selects the adapter path;
        // otherwise the films, possibly none, go to showFilmList. Example: loadNextPage with no
        // next URL gives an empty list, so showFilmList([], false) runs.
        if (filters.size() > 0) {
            ((FilmFilterActivity) getPageView()).channelAdapter.setData(filters);
        } else {
            ((FilmFilterActivity) getPageView()).showFilmList(albums, isRefresh);
        }
    }

    /**
     * Repeats the first-page request with the selection stored in the model; before any
     * applyFilter those fields are null.
     */
    public final void tryRefresh() {
        FilmFilterModel model = (FilmFilterModel) this.model;
        model.isRefresh = true;
        String area = model.area;
        String subcat = model.subcat;
        String year = model.year;
        String order = model.order;

        GetRequest request = new GetRequest("/api/user/volc/filmListAll");

        // 增加用户用户登录信息
        String type = StringUtils.concat(HelperUtils.e(request.headers, "User-Token", StringUtils.getUserToken()), model.filterType, "");
        request.params.put("type", type);
        request.params.put("area", Constants.toParam(area));
        request.params.put("subcat", Constants.toParam(subcat));
        request.params.put("year", Constants.toParam(year));
        request.params.put("order", Constants.toParam(order));
        request.params.put("imei", AppHelper.getDeviceId());
        request.params.put("pagesize", "10");

        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            request.execute(model.new ListAnswer<>(AlbumDetailDataBean.class, true, AlbumDetailCardViewModel::of));
        }
    }
}
