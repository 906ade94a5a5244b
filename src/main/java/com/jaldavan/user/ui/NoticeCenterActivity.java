package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.exception.ApiException;

import adapter.NoticeAdapter;
import app.audio.StringUtils;
import app.loading.LoadingActivity;
import app.user.listener.NoticeListener;
import app.user.presenter.NoticeCenterPresenter;
import app.user.presenter.NoticeCenterView;
import callback.ResultCallback;
import request.ApiPostRequest;
import request.HttpRequest;
import user.databinding.AbstractNoticeCenterBinding;

/**
 * The message centre: entries to the comment, follower and like/favourite notices (their icons
 * show while unread), above the list of system notices.
 */
public class NoticeCenterActivity extends LoadingActivity implements NoticeCenterView {

    public NoticeAdapter adapter;

    /**
     * Tells the server that notices were read: the notice with this id, or with an empty id every
     * notice of the kind given by status (1 fans, 2 comments, 3 likes, 4 system, 5 favourites).
     */
    public static void updateMessageStatus(String id, String status) {
        HttpRequest request = new ApiPostRequest("/api/user/Profile/msgStatus");
        request.headers.put("XX-Device-Type", "android");
        request.headers.put("User-Token", StringUtils.getUserToken());
        request.params.put("id", id);
        request.params.put("type", status);
        request.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            // The marks are shown locally already; a failed update is tried again on the next tap.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractNoticeCenterBinding noticeBinding = (AbstractNoticeCenterBinding) binding;
        noticeBinding.setActivity(this);
        SmartRefreshLayout refreshLayout = noticeBinding.refreshLayout;
        NoticeListener listener = new NoticeListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(layout -> listener.onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> listener.onLoadMore());
        noticeBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(R.layout.user_item_notice_manager_card_view, 1, null);
        // The listener reads the tapped notice from this screen's adapter itself.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> listener.onEvent(null, position));
        noticeBinding.listView.setAdapter(adapter);
        ((NoticeCenterPresenter) viewModel).initModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_notice_center_layout;
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(NoticeCenterPresenter.class);
    }

    @Override
    public void onRetry() {
        ((NoticeCenterPresenter) viewModel).tryRefresh();
    }

    @Override
    public void showEmpty() {
        AbstractNoticeCenterBinding noticeBinding = (AbstractNoticeCenterBinding) binding;
        noticeBinding.refreshLayout.finishRefresh();
        noticeBinding.refreshLayout.finishLoadMore();
        adapter.setNewInstance(null);
    }

    @Override
    public void retry() {
        ((AbstractNoticeCenterBinding) binding).refreshLayout.finishLoadMore(false);
    }
}
