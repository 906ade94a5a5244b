/*
 * Issues the search screen's network requests and turns their replies into UI updates. initModel
 * must run first: it creates the SearchModel, registers this view model with it and fetches hot
 * films for the box's hint, while search, loadSuggestions and loadMore do nothing when the model
 * is null. Search and load-more replies update the model's next-page URL and post a PageUpdateTask
 * through the model's handler, which reads the shared refresh flag to replace or append results.
 * Suggestion lists are posted as TypedDispatchTask kind 11.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;

import app.adapter2.HttpUtils;
import app.audio.StringUtils;
import app.audio.TypedDispatchTask;
import loader.BaseModel2;
import model.ModelCallback;
import app.config.AppConfig;
import app.http.GetRequest;
import app.http.HttpRequest;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import callback.ResultCallback;
import com.zhouyou.http.exception.ApiException;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.search.SearchActivity;

public class SearchViewModel extends BaseViewModel implements ModelCallback {
    /**
     * Starts a new search at page 1 with the user token and device-type headers and no cache. A
     * reply's items become card view models and its next-page link is kept for loadMore; an error
     * posts flag true, which ends the refresh indicator.
     */
    public final void search(String keyword) {
        BaseModel2 baseModel = this.model;
        if (baseModel != null) {
            String initialUrl = "/api/portal/videos/filmSearch";
            SearchModel searchModel = (SearchModel) baseModel;
            // refresh is set before the request so that the posted page replaces the current
            // results instead of being appended.
            searchModel.refresh = true;
            String url = initialUrl;
            HttpRequest request = new GetRequest(url);
            String userToken = StringUtils.getUserToken();
            request.headers.put("User-Token", userToken);
            request.headers.put("XX-Device-Type", "android");
            request.params.put("keyword", keyword);

            request.params.put("page", "1");

            CacheMode cacheMode = CacheMode.NO_CACHE;

            request.cacheMode = cacheMode;
            String baseUrl = request.url;
            if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                baseUrl = AppConfig.getInstance().baseUrl;
            }

            Context context = request.context;

            // The request is sent only when no system proxy is set or the app is debuggable;
            // otherwise nothing is posted and any running indicator is left as it is.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.execute();
                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                request.execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        ArrayList items = HttpRequest.listOf(body, AlbumDetailDataBean.class, AlbumDetailCardViewModel::of);
                        // A null parse result becomes an empty list, so the posted page is never
                        // null.
                        ArrayList list = items == null ? new ArrayList() : items;
                        searchModel.nextPageUrl = HttpRequest.nextPageUrl(body);
                        // A first page replaces the results even when it has none, so a word
                        // with no match shows the list's empty state instead of the last results.
                        searchModel.handler.postDelayed(new PageUpdateTask(searchModel, list, false, 0), 0L);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error shows no page and only ends pull-to-refresh, since refresh is
                        // true.
                        searchModel.handler.postDelayed(new PageUpdateTask(searchModel, new ArrayList(), true, 0), 0L);
                    }
                });
            }
        }
    }

    /**
     * Requests name suggestions for the typed keyword; an empty keyword posts an empty list at
     * once and sends no request.
     */
    public final void loadSuggestions(String keyword) {
        BaseModel2 baseModel = this.model;
        if (baseModel != null) {
            SearchModel searchModel = (SearchModel) baseModel;
            if (TextUtils.isEmpty(keyword)) {
                ArrayList list = new ArrayList();
                searchModel.handler.postDelayed(new TypedDispatchTask(11, searchModel, list), 0L);
                return;
            }

            // Unlike search, this request carries no token or device-type header.
            HttpRequest request = new GetRequest("/api/portal/videos/filmSearchSuggest");
            request.params.put("keyword", keyword);
            CacheMode cacheMode = CacheMode.NO_CACHE;
            request.cacheMode = cacheMode;
            String baseUrl = request.url;
            if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                baseUrl = AppConfig.getInstance().baseUrl;
            }

            Context context = request.context;
            // This uses the same proxy gate as search, so with a proxy on a non-debuggable build
            // no list is posted.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                request.execute();
                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                // The suggestions are the matching films' names, posted as the empty keyword's
                // list is; a failed request gives an empty list, which leaves the shown ones.
                request.execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        ArrayList<String> names = HttpRequest.listOf(body, AlbumDetailDataBean.class, AlbumDetailDataBean::getVod_name);
                        searchModel.handler.postDelayed(new TypedDispatchTask(11, searchModel, names == null ? new ArrayList() : names), 0L);
                    }

                    @Override
                    public void onError(ApiException e) {
                        searchModel.handler.postDelayed(new TypedDispatchTask(11, searchModel, new ArrayList()), 0L);
                    }
                });
            }
        }
    }

    @Override
    public void detachUi() {
        super.detachUi();
        BaseModel2 baseModel2 = this.model;
        if (baseModel2 != null) {
            SearchModel searchModel = (SearchModel) baseModel2;
            searchModel.removeCallback(this);
        }

    }


    /**
     * Must run before the other requests, since each of them needs the model created here. It then
     * fetches hot films with only the device-type header and sets the box's hint to the first
     * name.
     */
    public final void initModel() {
        SearchModel searchModel = new SearchModel();
        this.model = (BaseModel2) searchModel;
        searchModel.setCallback(this);

        ((SearchModel) this.model).getClass();
        HttpRequest request = new GetRequest("/api/portal/videos/filmHot");
        request.headers.put("XX-Device-Type", "android");
        CacheMode cacheMode = CacheMode.NO_CACHE;

        request.cacheMode = cacheMode;
        String baseUrl = request.url;
        if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
            baseUrl = AppConfig.getInstance().baseUrl;
        }

        Context context = request.context;
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
            request.execute();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // The hottest film's name is the box's hint, which an empty search searches; with no
            // hot film the hint stays empty and an empty search does nothing.
            request.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    ArrayList<String> names = HttpRequest.listOf(body, AlbumDetailDataBean.class, AlbumDetailDataBean::getVod_name);
                    // The page-view check keeps a late reply from touching a detached screen;
                    // errors are ignored.
                    if (names != null && !names.isEmpty() && getPageView() != null) {
                        ((SearchActivity) getPageView()).binding.searchEt.setHint(names.get(0));
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    /**
     * Fetches the page after the last one loaded, using the stored next-page URL, so its items are
     * appended rather than replacing the list.
     */
    public final void loadMore() {
        BaseModel2 baseModel2 = this.model;
        if (baseModel2 != null) {
            SearchModel model = (SearchModel) baseModel2;
            // refresh is cleared before anything else, so even the no-more-pages path below ends
            // the load-more indicator and not the refresh one.
            model.refresh = false;
            if (!TextUtils.isEmpty(model.nextPageUrl)) {
                String nextPageUrl = model.nextPageUrl;
                model.refresh = false;

                String url = nextPageUrl;
                HttpRequest request = new GetRequest(url);
                String token = StringUtils.getUserToken();
                request.headers.put("User-Token", token);
                request.headers.put("XX-Device-Type", "android");


                CacheMode cacheMode = CacheMode.NO_CACHE;

                request.cacheMode = cacheMode;
                String baseUrl = request.url;
                if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                    baseUrl = AppConfig.getInstance().baseUrl;
                }

                Context context = request.context;

                if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                    request.execute();
                    LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                    request.execute(new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String body) {
                            ArrayList items = HttpRequest.listOf(body, AlbumDetailDataBean.class, AlbumDetailCardViewModel::of);
                            ArrayList list = items == null ? new ArrayList() : items;
                            // Each reply replaces the stored next-page URL, so a reply with no
                            // link sends the next call down the no-more-pages path.
                            model.nextPageUrl = HttpRequest.nextPageUrl(body);
                            // flag is list.isEmpty(): a page of 3 items is appended, while an
                            // empty page only ends load-more.
                            model.handler.postDelayed(new PageUpdateTask(model, list, list.isEmpty(), 0), 0L);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // An error posts an empty list with flag true, which ends load-more
                            // without adding items.
                            model.handler.postDelayed(new PageUpdateTask(model, new ArrayList(), true, 0), 0L);
                        }
                    });
                }

            } else {
                // With no next-page URL, an empty list with flag true ends load-more at once and
                // no request is made.
                ArrayList list = new ArrayList();
                model.handler.postDelayed(new PageUpdateTask(model, list, list.isEmpty(), 0), 0L);
            }
        }
    }
}
