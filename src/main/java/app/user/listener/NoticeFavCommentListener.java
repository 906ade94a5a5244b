/*
 * Forwards the notice list's load-more and pull-to-refresh events to the activity's
 * NoticeFavCommentPresenter.
 */
package app.user.listener;

import com.jaldavan.user.ui.NoticeFavCommentActivity;

import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;
import app.user.presenter.NoticeFavCommentPresenter;

public final class NoticeFavCommentListener implements RefreshListener, OnRefreshListener {
    public final NoticeFavCommentActivity activity;

    public NoticeFavCommentListener(NoticeFavCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // activity.viewModel is cast on each call, so it must be a NoticeFavCommentPresenter or a
        // ClassCastException is thrown.
        NoticeFavCommentPresenter p = (NoticeFavCommentPresenter) activity.viewModel;
        p.loadMore();
    }

    @Override
    public void onRefresh() {
        NoticeFavCommentPresenter p = (NoticeFavCommentPresenter) activity.viewModel;
        p.tryRefresh();
    }
}
