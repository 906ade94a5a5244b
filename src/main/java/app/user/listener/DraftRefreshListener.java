/*
 * Passes pull-to-refresh and load-more events to the DraftManagerActivity view model. A refresh
 * calls tryRefresh and a load-more calls loadMore, and this class keeps no state of its own.
 */
package app.user.listener;

import app.refresh.PullRefreshListener;
import app.refresh.RefreshListener;
import com.jaldavan.user.ui.DraftManagerActivity;

public final class DraftRefreshListener implements RefreshListener, PullRefreshListener {

    public final DraftManagerActivity activity;

    public DraftRefreshListener(DraftManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.viewModel.tryRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.viewModel.loadMore();
    }

}
