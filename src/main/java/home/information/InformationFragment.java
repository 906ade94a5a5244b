/*
 * Shows the information list in a RecyclerView inside a pull-to-refresh layout and leaves all
 * loading to InformationViewModel. initView sets up the adapter, its listener and both refresh
 * gestures, then has the view model create its model and start the first refresh. Later pages come
 * back through the view model, which passes results to showListPage and failures to
 * showListFailure on this fragment.
 */
package home.information;

import android.content.Context;

import app.databinding4.RefreshListBinding;
import app.ui.list.InformationAdapter;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Route(path = "/home/Information")
public class InformationFragment extends BaseFragment<RefreshListBinding, InformationViewModel> {

  public InformationFragment() {
    new ArrayList<>();
  }

  /**
   * Stops any refresh or load-more animation still running, and reports the load-more as
   * successful.
   */
  @Override
  public final void initData() {
    super.initData();
    ((RefreshListBinding) this.binding).refreshLayout.finishRefresh();
    ((RefreshListBinding) this.binding).refreshLayout.finishLoadMore(true);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.information;
  }

  @Override
  public final BaseViewModel createViewModel() {
    return ViewModelProviders.of(this).get(InformationViewModel.class);
  }

  @Override
  public final void initView() {
    super.initView();

    RecyclerView recyclerView = ((RefreshListBinding) this.binding).recyclerView;
    Context context = getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));

    InformationAdapter adapter = new InformationAdapter(new InformationDiffCallback());

    AdapterCallback callback = new AdapterCallback(this);
    adapter.listener = callback;

    recyclerView = ((RefreshListBinding) this.binding).recyclerView;
    recyclerView.setAdapter(adapter);

    // Two InformationListener instances are made: one is wrapped in a lambda for pull-to-refresh
    // and the other is used directly for load-more. Both read the fragment's view model only when
    // they fire.
    InformationListener listener = new InformationListener(this);

    SmartRefreshLayout refreshLayout = ((RefreshListBinding) this.binding).refreshLayout;
    InformationListener refreshListener = listener;
    refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
    listener = new InformationListener(this);
    refreshLayout.setOnLoadMoreListener(listener);

    ((InformationViewModel) this.viewModel).initModel();
  }

  /**
   * Refreshes again from cursor 0. The model must already exist by then, and initModel in initView
   * creates it.
   */
  @Override
  public final void loadData() {
    ((InformationViewModel) this.viewModel).refresh();
  }
}
