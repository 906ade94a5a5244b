/*
 * Loads film lists and rankings through a FilmFilterModel that it creates and attaches itself to
 * as presenter. Results come back through onLoadFinish and onLoadFail, which route them to the
 * page view, cast to FilmFilterView or FilmFilterActivity. initModel or loadRankList must run
 * before tryRefresh or loadMore, because those two cast and use the model without a null check.
 * Both request methods build a GET request with the user token and device IMEI, bypass the cache
 * and send only when the network check passes.
 */
package com.jaldavan.community.rankList.bean;

import app.loading.LoadingActivity;

import loader.BaseLoader;
import loader.BasePresenter;

import android.content.Context;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.community.filmFilter.FilmFilterActivity;
import com.jaldavan.community.filmFilter.bean.FilmFilterCardViewModel;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import app.binding2.FilmFilterBinding;

import app.core.AppHelper;

import device.DeviceUtils;

import album.Constants;

import film.filter.FilmFilterModel;
import film.filter.FilmFilterView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.jaldavan.common.bean.AlbumDetailDataBean;

public class RankListViewModel extends BaseViewModel implements BasePresenter {

    /**
     * Copied into the model's filterType only by initModel, so set it before calling initModel.
     */
    private int mCurrentChannelType;

    @Override
    public void detachUi() {
        super.detachUi();
        // The model is null until initModel or loadRankList has run.
        if (model != null) {
            ((FilmFilterModel) model).detach(this);
        }
    }

    /**
     * 设置当前频道类型
     */
    public void setCurrentChannelType(int type) {
        this.mCurrentChannelType = type;
    }

    /**
     * Unlike loadRankList, this method also loads the filter categories. Their cards come back
     * through onLoadFinish into the channel adapter.
     */
    public void initModel() {
        model = new FilmFilterModel();
        ((FilmFilterModel) model).filterType = mCurrentChannelType;
        ((FilmFilterModel) model).attach(this);
        // 加载所有筛选条件
        ((FilmFilterModel) model).loadCategories();
    }

    /**
     * Reloads the first page of the film list, using the area, subcat, year and order filters
     * already stored on the model.
     */
    public void tryRefresh() {
        FilmFilterModel filmModel = (FilmFilterModel) model;
        filmModel.isRefresh = true;
        String area = filmModel.area;
        String subcat = filmModel.subcat;
        String year = filmModel.year;
        String order = filmModel.order;
        O7.UserApiRequest request = new O7.UserGetRequest("/api/user/volc/filmListAll");
        String token = AppHelper.getUserToken();
        String type = AppHelper.concat(HelperUtils.e(request.i, "User-Token", token), filmModel.filterType, "");
        request.j.put("type", type);
        request.j.put("area", Constants.toParam(area));
        request.j.put("subcat", Constants.toParam(subcat));
        request.j.put("year", Constants.toParam(year));
        request.j.put("order", Constants.toParam(order));
        request.j.put("imei", DeviceUtils.getImei());
        // Each page is fixed at 10 items.
        request.j.put("pagesize", "10");
        request.b_3 = CacheMode.NO_CACHE;
        String url = request.f;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = G7.ApiDomain.a().c;
        }
        Context context = request.l;
        // If the check fails, nothing is sent and no response handler is created.
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a();
            LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
            // The handler receives AlbumDetailDataBean as the item class and
            // AlbumDetailCardViewModel::of as the mapper that turns each item into a card.
            request.execute(filmModel.new ListAnswer<>(AlbumDetailDataBean.class, true, AlbumDetailCardViewModel::of));
        }
    }

    /**
     * Loads the ranking of the given type, from its first page. The model is made on the first
     * call; later calls switch its type, so its next pages follow the new ranking.
     */
    public void loadRankList(int type) {
        // Categories are not loaded here, so this path produces only ranking cards.
        setCurrentChannelType(type);
        if (model == null) {
            model = new FilmFilterModel();
            ((FilmFilterModel) model).attach(this);
        }
        FilmFilterModel rankModel = (FilmFilterModel) model;
        rankModel.filterType = type;
        rankModel.isRefresh = true;
        O7.UserApiRequest request = new O7.UserGetRequest("/api/portal/videos/videorank");
        request.i.put("User-Token", AppHelper.getUserToken());
        // The type is sent as decimal text; for example 7 becomes "7".
        request.j.put("type", String.valueOf(type));
        request.j.put("imei", DeviceUtils.getImei());
        request.b_3 = CacheMode.NO_CACHE;
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(request.l)) {
            request.a();
            request.execute(rankModel.new ListAnswer<>(AlbumDetailDataBean.class, true, AlbumDetailCardViewModel::of));
        }
    }

    /**
     * Fetches the next page for whatever filterType was set last.
     */
    public void loadMore() {
        ((FilmFilterModel) model).loadNextPage();
    }

    @Override
    public void onLoadFinish(BaseLoader loader, Object object, boolean finish, boolean isList) {
        // object must be an ArrayList; its items are then checked one by one below.
        onLoadFinish(loader, (ArrayList<BaseCustomViewModel>) object, finish, isList);
    }

    public void onLoadFinish(BaseLoader loader, ArrayList<BaseCustomViewModel> object, boolean finish, boolean isList) {
        // Results that arrive after the page view is gone are dropped.
        if(getPageView()!=null) {
            // An ended list load shows the empty state; any other ended load shows retry.
            if (finish) {//加载结束
                if (isList) {
                    ((FilmFilterView) getPageView()).showEmpty();
                } else {
                    ((FilmFilterView) getPageView()).retry();
                }
            } else {//加载成功
                ArrayList<BaseCustomViewModel> albumList = new ArrayList<>();
                ArrayList<BaseCustomViewModel> filmList = new ArrayList<>();
                // Items of any other type fall into neither list and are ignored.
                for (BaseCustomViewModel viewModel : object) {
                    if (viewModel instanceof AlbumDetailCardViewModel) {
                        albumList.add(viewModel);
                    } else if (viewModel instanceof FilmFilterCardViewModel) {
                        filmList.add(viewModel);
                    }
                }
                // Any filter card makes the whole batch count as filter conditions. For example, 2
                // filter cards plus 3 albums sends only the 2 cards to the adapter.
                if (filmList.size() > 0) {
                    // 加载完筛选条件
                    ((FilmFilterActivity) getPageView()).channelAdapter.setData(filmList);
                } else {
                    // 加载列表
                    ((FilmFilterView) getPageView()).showFilmList(albumList, isList);
                }
            }
        }
    }

    public void onLoadFail(BaseLoader loader, String message, boolean isList) {
        if (getPageView() != null) {
            // A failed list load shows a full-page error with the message. Otherwise only
            // load-more is ended as failed, and the items already shown stay.
            if (isList) {
                ((LoadingActivity) getPageView()).showError(message);
            } else {
                ((FilmFilterBinding) ((FilmFilterActivity) getPageView()).binding).refreshLayout.finishLoadMore(false);
            }
        }
    }
}
