/*
 * Fetches data for the film filter screen and reports it through the inherited loadFinish.
 * loadCategories turns the category response into one filter card per non-null row. loadNextPage
 * requests the next page of films from the area, subcat, year, order and filterType fields, which
 * the presenter sets beforehand. Both requests bypass the cache. When the network check fails
 * nothing is sent and loadFinish is not called, so the caller sees no result.
 */
package film.filter;

import android.content.Context;
import android.text.TextUtils;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.jaldavan.community.filmFilter.bean.FilmFilterCategoryBean;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import album.Constants;
import app.audio.StringUtils;
import app.core.AppHelper;
import callback.ResultCallback;
import config.AppConfig;
import http.GetRequest;
import loader.BaseLoader;
import network.NetworkUtils;

public final class FilmFilterModel extends BaseLoader {

    public FilmFilterModel() {
        new ArrayList<>();
    }

    /**
     * Left empty: loading starts explicitly through loadCategories or loadNextPage.
     */
    @Override
    public final void load() {
    }

    /**
     * Requests the filter categories and reports the resulting cards with isRefresh true.
     */
    public final void loadCategories() {
        GetRequest request = new GetRequest("/api/portal/categories/filmCategories");

        request.headers.put("User-Token", StringUtils.getUserToken());

        request.cacheMode = CacheMode.NO_CACHE;

        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // The request goes out only if network checking is off or a network is available;
        // otherwise no callback runs.
        if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            request.execute(new ResultCallback<FilmFilterCategoryBean>() {
                @Override
                public void onSuccess(FilmFilterCategoryBean bean) {
                    FilmFilterCategoryBean.DataBean data = bean.getData();
                    // A response without data counts as an error on refresh, so the presenter
                    // shows its empty state.
                    if (data == null) {
                        loadFinish(null, true, true);
                        return;
                    }
                    // One card per row, filtertype as FilmFilterActivity reads it: area, subcat,
                    // year, type, order.
                    List[] rows = {data.getArea(), data.getSubcat(), data.getYear(), data.getType(), data.getOrder()};
                    ArrayList<BaseCustomViewModel> cards = new ArrayList<>();
                    // The index i becomes filtertype even when earlier rows are skipped: if subcat
                    // is null, the year card still gets 2 and only four cards are sent.
                    for (int i = 0; i < rows.length; i++) {
                        if (rows[i] != null) {
                            FilmFilterCardViewModel card = new FilmFilterCardViewModel();
                            card.list = rows[i];
                            card.filtertype = i;
                            cards.add(card);
                        }
                    }
                    loadFinish(cards, false, true);
                }

                @Override
                public void onError(ApiException e) {
                    // Request failures are reported the same way as missing data.
                    loadFinish(null, true, true);
                }
            });
        }
    }

    /**
     * Current filter selection, read by loadNextPage to rebuild every page request; null values
     * also go through Constants.toParam.
     */
    public String area;
    public String subcat;
    public String year;
    public String order;
    public int filterType;
    
    public final void loadNextPage() {
        // Next pages do not replace the list; this flag is also handed to the response handler
        // below.
        isRefresh = false;
        // A null or empty next-page URL means there are no more pages, so the load finishes at
        // once with no rows.
        if(!TextUtils.isEmpty(nextPageUrl)) {
        	String url = nextPageUrl;
            GetRequest request = new GetRequest(url);

            // 增加用户用户登录信息
            String type = StringUtils.concat(HelperUtils.e(request.headers, "User-Token", StringUtils.getUserToken()), filterType, "");
            request.params.put("type", type);
            request.params.put("area", Constants.toParam(area));
            request.params.put("subcat", Constants.toParam(subcat));
            request.params.put("year", Constants.toParam(year));
            request.params.put("order", Constants.toParam(order));
            request.params.put("imei", AppHelper.getDeviceId());
            // Same page size as the first-page requests the presenter sends.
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
                // Each AlbumDetailDataBean in the response is turned into a card by
                // AlbumDetailCardViewModel::of, and isRefresh false is passed along.
                request.execute(new ListAnswer<>(AlbumDetailDataBean.class, isRefresh, AlbumDetailCardViewModel::of));
            }
        } else {
            // Reported as a successful empty page, so the presenter calls showFilmList with an
            // empty list and isRefresh false.
            loadFinish(new ArrayList<>(), false, isRefresh);
        }
    }
}
