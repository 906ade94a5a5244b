/*
 * Message list for one kind chosen by the "type" intent extra, which defaults to 2. Type 2 loads
 * category "2" and type 3 loads "3,5", each with its own title. NoticeFavCommentPresenter loads
 * the data, pull-to-refresh and load-more trigger reloads, and the presenter answers here through
 * showEmpty and retry. NoticeAdapter shows the message cards, with emptyView as its empty view.
 */
package com.jaldavan.user.ui;

import I5.StatusBarSettings;

import app.loading.LoadingActivity;

import app.user.listener.NoticeFavCommentListener;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.user.presenter.NoticeFavCommentView;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.NoticeAdapter;

import user.databinding.ActivityRecyclerBinding;

import app.user.presenter.NoticeFavCommentPresenter;

public class NoticeFavCommentActivity extends LoadingActivity implements NoticeFavCommentView {


    public static final int defaultType = 0;
    public int type;

    public View emptyView;
    public NoticeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarSettings bar = StatusBarSettings.p(this);
        bar.d();
        bar.n(true);
        bar.i(R.color.all_bgm);
        bar.j(0.2f, true);
        bar.g();
        // Any type other than 2 or 3 sets no title and starts no load, so the list stays empty.
        type = getIntent().getIntExtra("type", 2);
        if(type==2){
            ((ActivityRecyclerBinding) binding).titleView.setTitle("评论消息");
        }else if(type==3){
            ((ActivityRecyclerBinding) binding).titleView.setTitle("点赞和收藏");
        }
        emptyView = getLayoutInflater().inflate(R.layout.view_empty2, null);
        ((ActivityRecyclerBinding) binding).refreshLayout.setRefreshHeader(new ClassicsHeader(this, null));
        ((ActivityRecyclerBinding) binding).refreshLayout.setRefreshFooter(new ClassicsFooter(this, null));
        SmartRefreshLayout refreshLayout = ((ActivityRecyclerBinding) binding).refreshLayout;
        // Each refresh uses a new listener, while load-more shares one instance.
        refreshLayout.setOnRefreshListener(layout -> new NoticeFavCommentListener(this).onRefresh());
        refreshLayout.setOnLoadMoreListener(new NoticeFavCommentListener(this));
        // loadByType takes a comma-separated list of categories, so type 3 asks for both 3 and 5.
        if(type==2){
            ((NoticeFavCommentPresenter) viewModel).loadByType("2");
        }else if(type==3){
            ((NoticeFavCommentPresenter) viewModel).loadByType("3,5");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ((ActivityRecyclerBinding) binding).recyclerView.setLayoutManager(manager);
        // The adapter is attached after the load has started.
        adapter = new NoticeAdapter(R.layout.view_msg_card, 0, null);
        ((ActivityRecyclerBinding) binding).recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(NoticeFavCommentPresenter.class);
    }

    @Override
    public final void onRetry() {
    }

    /**
     * Clears the list so the adapter's empty view shows. emptyView is never hidden on this screen,
     * so nothing else needs changing.
     */
    @Override
    public final void showEmpty() {
        ((ActivityRecyclerBinding) binding).refreshLayout.finishRefresh();
        ((ActivityRecyclerBinding) binding).refreshLayout.finishLoadMore(true);
        adapter.setList(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void retry() {
        ((ActivityRecyclerBinding) binding).refreshLayout.finishLoadMore(false);
    }
}
