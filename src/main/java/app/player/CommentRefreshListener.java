/*
 * Turns the comment list's refresh and load-more gestures into `refreshComments` and `loadMore`
 * calls on the fragment's `CommentPresenter`.
 */
package app.player;

import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;

import comment.CommentPresenter;

public final class CommentRefreshListener implements RefreshListener, OnRefreshListener {
    /**
     * The presenter is read from the fragment at each gesture, so its current presenter is always
     * used.
     */
    public final CommentFragment fragment;

    public CommentRefreshListener(CommentFragment commentFragment) {
        this.fragment = commentFragment;
    }

    @Override
    public void onLoadMore() {
        CommentFragment commentFragment = this.fragment;
        ((CommentPresenter) commentFragment.presenter).loadMore();
    }

    @Override
    public void onRefresh() {
        CommentFragment commentFragment = this.fragment;
        ((CommentPresenter) commentFragment.presenter).refreshComments();
    }
}
