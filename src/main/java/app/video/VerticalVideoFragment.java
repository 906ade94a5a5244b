/*
 * Shows a two-column staggered grid of video cards with pull-to-refresh and a load-more footer.
 * `initView` builds the adapter and list, then wires pull-to-refresh to a `CallbackAdapter` with
 * arity 0 and load-more to a `MultiTypeDispatcher`. `VideoListPresenter` issues the requests and
 * writes results back into this fragment's public `adapter` and `binding`.
 */
package app.video;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.BaseFragment;

import ui.adapter.VideoCardViewTypeProvider;
import app.binding2.RefreshRecyclerDataBinding;
import decoration.SpacingItemDecoration;
import app.dispatch.MultiTypeDispatcher;
import app.cards.MultiCardProvider;
import util.DensityUtils;

@Route(path = "/community/VerticalVideo")
public class VerticalVideoFragment extends BaseFragment<RefreshRecyclerDataBinding, VideoListPresenter> implements VideoListView {

    /**
     * Public so the presenter and `CallbackAdapter` can reach it; it stays null if `initView`
     * returns early.
     */
    public VideoCardViewTypeProvider adapter;

    @Override
    public final int getLayoutId() {
        // layout resource id
        return 2131558522;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Scoped to this fragment, so the same presenter instance survives configuration changes.
        return ViewModelProviders.of(this).get(VideoListPresenter.class);
    }

    @Override
    public final void initView() {
        super.initView();
        // Without a recycler view nothing is wired, including the first request.
        if (binding == null || binding.recyclerView == null) return;
        adapter = new VideoCardViewTypeProvider();
        adapter.n(new MultiCardProvider(2));
        binding.recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // `GAP_HANDLING_NONE` stops the layout manager from shifting cards around to fill column
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Spacings of 5, 5 and 15 dp are converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(getContext(), 5), DensityUtils.dpToPx(getContext(), 5), DensityUtils.dpToPx(getContext(), 15)));
        binding.recyclerView.setAdapter(adapter);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new MultiTypeDispatcher(3, this));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext(), null));
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        CallbackAdapter refreshListener = new CallbackAdapter(0, this);
        // The refreshed layout argument is dropped; `onRefresh` ends any load-more in flight and
        // calls `tryRefresh`.
        refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
        setupRefresh(refreshLayout);
        setupList();
        // Runs last because results land in `adapter` and `refreshLayout`, so both must already be
        // set.
        viewModel.initModel();
    }

    @Override
    public final void loadData() {
        viewModel.tryRefresh();
    }

    @Override
    public final void retry() {
        // Stops the refresh layout's own load-more indicator; the presenter calls this before
        // updating the adapter's footer.
        binding.refreshLayout.finishLoadMore();
    }
}
