/*
 * Screen listing films that match filter choices. onCreate injects the route extras, registers for
 * filter events, sets up a channel list and a film grid, and requests the first page. Each
 * FilterSelectEvent changes one filter and reapplies all of them through the presenter, which
 * answers through showFilmList. The selected fields carry the current filter between events,
 * starting from the routed area and subcat.
 */
package com.jaldavan.community.filmFilter;

import systembar.SystemBars;

import app.loading.LoadingActivity;

import app.media.handler.EventBus;
import app.media.handler.Subscribe;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.loadsir.LoadingCallback;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.recyclerview.AutoLayoutManager;
import com.jaldavan.community.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.browser.BrowserUtils;
import app.download.UrlSigner;
import app.home.card.CardProviderSelector;
import app.binding2.FilmFilterBinding;
import event.FilterSelectEvent;

import film.filter.FilmFilterListener;
import film.filter.FilmFilterPresenter;
import film.filter.FilmFilterView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/filter")
public class FilmFilterActivity extends LoadingActivity<FilmFilterBinding, FilmFilterPresenter>

        implements FilmFilterView {

    /**
     * Current filter values sent with every applyFilter call; type and order start null and change
     * only through filter events.
     */
    public String selectedArea;
    public String selectedSubcat;
    public String selectedType;
    public String selectedOrder;


    /**
     * channelAdapter, built with argument 0, backs the channel list; filmAdapter, built with 1,
     * backs the film grid and is the only one showFilmList fills.
     */
    public CardProviderSelector channelAdapter;
    public CardProviderSelector filmAdapter;
    public AutoLayoutManager listLayoutManager;

    //分类筛选
    public static final int FILTER_AREA_INDEX = 0;//地区
    /**
     * Filled from the route extras by inject in onCreate; area and subcat seed the selected
     * filters and channelType becomes the presenter's filterType.
     */
    @Autowired(name = "area")
    public String area;
    @Autowired(name = "subcat")
    public String subcat;
    @Autowired(name = "channelType")
    public int channelType;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before area, subcat and channelType are read below, or they would
        // still hold their defaults.
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SystemBars systemBars = SystemBars.with(this);
        systemBars.params.statusBarColor = ContextCompat.getColor(systemBars.activity, R.color.white);
        systemBars.navigationBarColor(R.color.white);
        systemBars.darkFont();
        systemBars.fitWindows();
        systemBars.init();

        selectedArea = this.area;
        selectedSubcat = this.subcat;

        binding.titleBar.setOnTitleBarListener(new UrlSigner(this));
        listLayoutManager = new AutoLayoutManager(this);

        // A computed count of 3 in landscape is raised to 4 columns; in portrait, or with 4 or
        // more, the computed count stands.
        int columnCount = BrowserUtils.clicPoiTilesFixColumn(this);
        if (BrowserUtils.isLandscapeScreen(this)//横屏&&分辨率宽度太小
                && columnCount < 4) {
            columnCount = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);

        //频道
        binding.channelList.setLayoutManager(listLayoutManager);
        channelAdapter = new CardProviderSelector(0);
        binding.channelList.setAdapter(channelAdapter);
        //影片
        binding.filmList.setHasFixedSize(true);
        binding.filmList.setLayoutManager(gridLayoutManager);
        binding.filmList.setItemAnimator(null);
        binding.filmList.setItemViewCacheSize(8);
        filmAdapter = new CardProviderSelector(1);
        binding.filmList.setAdapter(filmAdapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this, null));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this, null));
        // The refresh path builds a new FilmFilterListener on each pull and calls its onRefresh;
        // load more uses one listener instance.
        binding.refreshLayout.setOnRefreshListener(layout -> new FilmFilterListener(this).onRefresh());
        binding.refreshLayout.setOnLoadMoreListener(new FilmFilterListener(this));

        // The loading state covers the refresh layout until showFilmList picks empty or success;
        // loadService is checked for null before use.
        setLoadSir(binding.refreshLayout);
        if (loadService != null)
            loadService.showCallback(LoadingCallback.class);


        // The routed channel type is set before initModel and before the first request.
        viewModel.filterType = channelType;
        viewModel.initModel();
        // The routed area or subcat filters the first page; without them the first page is every
        // film, as the rows' first options show. Type and order are still null at this point.
        if (!TextUtils.isEmpty(selectedArea) || !TextUtils.isEmpty(selectedSubcat))
            viewModel.applyFilter(selectedArea, selectedSubcat, selectedType, selectedOrder);
        else
            viewModel.tryRefresh();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_film_filter;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event changes one filter, then all four values are sent again, so earlier picks stay in
     * force: choosing area and then order sends both. Type 3 sets the presenter's filterType
     * instead of a field, and an unknown type changes nothing yet still reapplies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterSelectEvent(FilterSelectEvent event) {
        int filterType = event.type;
        String resultvalue = event.value;
        switch (filterType) {
            case FILTER_AREA_INDEX://地区
                selectedArea = resultvalue;
                break;
            case 1://渠道
                selectedSubcat = resultvalue;
                break;
            case 2://类型
                selectedType = resultvalue;
                break;
            case 3://频道
                viewModel.filterType = com.bumptech.glide.CommonHelpers.i(resultvalue);
                break;
            case 4://排序
                selectedOrder = resultvalue;
                break;
        }
        viewModel.applyFilter(selectedArea, selectedSubcat, selectedType, selectedOrder);
    }

    /**
     * isRefresh picks setList, which replaces the grid, or addData, which appends; each branch
     * then closes the matching header or footer.
     */
    @Override
    public final void showFilmList(ArrayList fListSource, boolean isRefresh) {
        if (isRefresh) {
            filmAdapter.setList(fListSource);
            // A first page with no films shows the empty page, which says so.
            if (fListSource.isEmpty()) showEmpty();
            else showSuccess();
            binding.refreshLayout.finishRefresh();
        } else {
            filmAdapter.addData(fListSource);
            // Load more always shows success, since the earlier pages are still on screen even
            // when this one is empty.
            showSuccess();
            // A page with no films is the end of the list.
            if (fListSource.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData();
            else binding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public final BaseViewModel createViewModel() {

        // Obtained through ViewModelProviders, so the presenter is scoped to this activity and
        // outlives configuration changes.
        return ViewModelProviders.of(this).get(FilmFilterPresenter.class);
    }

    @Override
    public final void onRetry() {

        // Retrying from the error state asks for the first page again through tryRefresh, not
        // applyFilter.
        viewModel.tryRefresh();
    }

    @Override
    public final void retry() {
        // Ends the load more as failed, leaving the list as it was.
        binding.refreshLayout.finishLoadMore(false);
    }
}
