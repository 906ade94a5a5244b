/*
 * Forwards the list's load-more and pull-to-refresh gestures to the fragment's
 * InformationViewModel, which it looks up again on every call.
 */
package home.information;

import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;

public final class InformationListener
  implements RefreshListener, OnRefreshListener {
  public final InformationFragment fragment;
  
  public InformationListener(InformationFragment informationFragment) {
    this.fragment = informationFragment;
  }

  @Override
  public final void onLoadMore() {
    ((InformationViewModel) this.fragment.viewModel).loadMore();
  }

  @Override
  public final void onRefresh() {
    ((InformationViewModel) this.fragment.viewModel).refresh();
  }
}
