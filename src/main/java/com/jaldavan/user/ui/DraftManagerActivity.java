/*
 * Lists draft videos in a pull-to-refresh list backed by MyVideoPresenter, and this activity
 * serves as the presenter's MyVideoView. onCreate gets the presenter through ViewModelProviders,
 * wires refresh and load-more to DraftRefreshListener and calls loadDefault. Results come back
 * through showList, showEmpty or retry, which update the adapter and end the refresh or load-more
 * animation that is running.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import app.loading.LoadingActivity;

import adapter.VideoManagerAdapter;

import user.databinding.RefreshListBinding2;

import app.user.listener.DraftRefreshListener;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.user.presenter.MyVideoView;
import app.user.presenter.MyVideoPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 草稿箱
 */
@Route(path = "/user/DraftManage")
public class DraftManagerActivity extends LoadingActivity<RefreshListBinding2, MyVideoPresenter> implements MyVideoView {
    public View emptyView;
    public VideoManagerAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.draft_manager_activity;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MyVideoPresenter.class);
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void retry() {
        // Ends the pending load-more as unsuccessful.
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 修改状态栏的颜色
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.2f, true)
                .init();

        emptyView = getLayoutInflater().inflate(R.layout.list_empty_view, null);
        // The empty view starts invisible, so no empty message shows before the first result
        // arrives.
        emptyView.setVisibility(View.INVISIBLE);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this, null));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this, null));
        // The refresh callback builds a fresh DraftRefreshListener and calls its no-argument
        // onRefresh, while load-more uses a single listener instance directly.
        binding.refreshLayout.setOnRefreshListener(layout -> new DraftRefreshListener(this).onRefresh());
        binding.refreshLayout.setOnLoadMoreListener(new DraftRefreshListener(this));

        MyVideoPresenter mViewModel = (MyVideoPresenter) viewModel;
        mViewModel.loadDefault();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoManagerAdapter(R.layout.draft_manager_item, null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public final void showList(ArrayList list,boolean isRefresh) {
        // A call with an empty list shows the empty view, on load-more as well as on refresh.
        emptyView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // A refresh replaces the adapter's data and ends the refresh; otherwise the list is
        // appended and load-more ends as successful.
        if (isRefresh){
            adapter.setNewData(list);
            showSuccess();
            binding.refreshLayout.finishRefresh();
        }else{
            adapter.addData(list);
            showSuccess();
            binding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public final void showEmpty() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore(true);
        emptyView.setVisibility(View.VISIBLE);
        // Null data clears the list, after both animations have been ended.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

}
