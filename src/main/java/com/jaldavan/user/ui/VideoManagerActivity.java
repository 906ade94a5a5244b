/*
 * Lists the user's videos with status and sort filters, driven by the MyVideoPresenter view model.
 * onCreate fills both label-to-value maps and sets up the refresh layout, whose refresh and
 * load-more go through VideoManagerListener codes 1 and 2. It then calls initModel, attaches a
 * VideoStatusAdapter with an empty view, and binds the current filter labels and arrow icons. The
 * presenter answers through MyVideoView: showList replaces or appends a page, retry marks a failed
 * load-more, and showEmpty clears the list. Those callbacks use emptyView and videoAdapter, which
 * only onCreate creates.
 */
package com.jaldavan.user.ui;

import I5.StatusBarSettings;

import app.loading.LoadingActivity;

import app.media.bridge.TypedHandler;

import app.user.listener.VideoManagerListener;

import app.user.presenter.MyVideoPresenter;
import app.user.presenter.MyVideoView;

import adapter.VideoStatusAdapter;

import user.databinding.VideoManagerBindingBase;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class VideoManagerActivity extends LoadingActivity<VideoManagerBindingBase, MyVideoPresenter> implements MyVideoView {
    public static final int DEFAULT_CODE = 0;

    // 状态筛选映射：显示文本to筛选值
    public final LinkedHashMap<String, String> statusMap = new LinkedHashMap<>();
    public TypedHandler statusFilterView;
    // 当前选中值
    public String selectedStatus = "全部视频";
    /**
     * Arrow icon shown beside the status label and bound via setPageSize.
     */
    public int selectedStatusResId = R.mipmap.arrow_down;

    // 排序筛选映射：显示文本to排序值
    public final LinkedHashMap<String, String> sortMap = new LinkedHashMap<>();
    public TypedHandler sortFilterView;
    // 当前排序选中值（默认按发布时间）
    public String selectedSort = "按发布时间";
    public int selectedSortResId = R.mipmap.arrow_down;

    public VideoStatusAdapter videoAdapter;

    public View emptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.video_manager;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Unlike the other screens, this one gets its model from ViewModelProviders, scoped to
        // this activity so it outlives configuration changes.
        return ViewModelProviders.of(this).get(MyVideoPresenter.class);
    }

    @Override
    public final void showList(ArrayList dataList, boolean isRefresh) {
        // Visibility follows only this page's size, so an empty load-more page shows the empty
        // view even while earlier rows remain.
        emptyView.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
        if (isRefresh) {
            // A refresh replaces the list and closes the pull-down header; the other branch
            // appends and ends load-more as successful.
            videoAdapter.setNewList(dataList);
            showSuccess();
            ((VideoManagerBindingBase) binding).refreshLayout.finishRefresh();
        } else {
            videoAdapter.addData(dataList);
            showSuccess();
            ((VideoManagerBindingBase) binding).refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public final void retry() {
        ((VideoManagerBindingBase) binding).refreshLayout.finishLoadMore(false);
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void showEmpty() {
        ((VideoManagerBindingBase) binding).refreshLayout.finishRefresh();
        ((VideoManagerBindingBase) binding).refreshLayout.finishLoadMore(true);
        emptyView.setVisibility(View.VISIBLE);
        // The list is cleared with null and the adapter is told to redraw.
        videoAdapter.setNewList(null);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarSettings statusBar = StatusBarSettings.p(this);
        statusBar.d();
        statusBar.n(true);
        statusBar.i(R.color.white);
        statusBar.j(0.2f, true);
        statusBar.g();

        // Maps each status label to the filter value, for example 草稿箱 to "2" and 被拒绝 to "-1".
        statusMap.put("全部视频", "");
        statusMap.put("草稿箱", "2");
        statusMap.put("被拒绝", "-1");
        statusMap.put("待上架", "0");
        statusMap.put("已上架", "1");
        statusMap.put("已下架", "-2");

        // Maps each sort label to a field name, "publish_time" or "playCount".
        sortMap.put("按发布时间", "publish_time");
        sortMap.put("按播放量", "playCount");

        // Inflated without a parent because the adapter hosts it; it stays INVISIBLE until the
        // first result decides.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        emptyView.setVisibility(View.INVISIBLE);

        ((VideoManagerBindingBase) binding).refreshLayout.setRefreshHeader(new ClassicsHeader(VideoManagerActivity.this, null));
        ((VideoManagerBindingBase) binding).refreshLayout.setRefreshFooter(new ClassicsFooter(VideoManagerActivity.this, null));

        SmartRefreshLayout refreshLayout = ((VideoManagerBindingBase) binding).refreshLayout;
        // Each pull-down builds a new listener with code 1 and calls onRefresh, while load-more
        // reuses one listener with code 2.
        refreshLayout.setOnRefreshListener(layout -> new VideoManagerListener(VideoManagerActivity.this, 1).onRefresh());
        refreshLayout.setOnLoadMoreListener(new VideoManagerListener(VideoManagerActivity.this, 2));

        ((MyVideoPresenter) viewModel).initModel();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VideoManagerActivity.this);
        ((VideoManagerBindingBase) binding).recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; showList and showEmpty fill or clear it.
        videoAdapter = new VideoStatusAdapter(R.layout.video_list_item, null);
        ((VideoManagerBindingBase) binding).recyclerView.setAdapter(videoAdapter);
        videoAdapter.setEmptyView(emptyView);


        ((VideoManagerBindingBase) binding).setActivity(VideoManagerActivity.this);

        ((VideoManagerBindingBase) binding).setStatusText(selectedStatus);
        ((VideoManagerBindingBase) binding).setPageSize(selectedStatusResId);

        ((VideoManagerBindingBase) binding).setSearchKeyword(selectedSort);
        ((VideoManagerBindingBase) binding).setPageNumber(selectedSortResId);
    }
}
