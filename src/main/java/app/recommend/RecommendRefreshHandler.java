/*
 * Forwards refresh-layout callbacks to the fragment's view model: pull-to-refresh reloads page 1,
 * and load-more asks for the page after the model's current one.
 */
package app.recommend;

import app.base.BaseFragment;
import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;

public final class RecommendRefreshHandler implements RefreshListener, OnRefreshListener {
    public final RecommendFragment fragment;

    public RecommendRefreshHandler(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        BaseFragment fragment = this.fragment;
        // The page after the one last asked for.
        int page = ((VideoListModel) fragment.presenter.model).page;
        // After page 2 loads this asks for 3; after a failure the model has already stepped back,
        // so the same page is retried.
        int nextPage = page + 1;
        ((RecommendViewModel) fragment.presenter).loadPage(nextPage);
    }

    @Override
    public void onRefresh() {
        ((RecommendViewModel) fragment.presenter).reload();
    }
}
