/*
 * Serves both gestures of the home page's refresh layout, calling the view model for page 1 or for
 * the next page.
 */
package ellatia.home;

import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;

public final class HomeRefreshListener implements RefreshListener, OnRefreshListener {
    public final EllatiaHomeFragment fragment;

    public HomeRefreshListener(EllatiaHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ((EllatiaViewModel) this.fragment.viewModel).reloadPlaylets();
    }

    /**
     * If the last request was for page 2, load-more asks for page 3.
     */
    @Override
    public final void onLoadMore() {
        // The page after the one last asked for.
        ((EllatiaViewModel) this.fragment.viewModel).loadPlaylets(((EllatiaRepository) this.fragment.viewModel.model).page + 1);
    }
}
