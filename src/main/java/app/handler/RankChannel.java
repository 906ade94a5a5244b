package app.handler;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.rankList.bean.RankListViewModel;

import java.util.ArrayList;

import app.binding2.RanklistFragmentLayoutBinding;
import app.home.card.CardProviderSelector;
import base.BaseFragment;
import film.filter.FilmFilterView;

/**
 * One page of the rank list's pager: index is the rank type it lists, and viewModel (the rank
 * list's RankListViewModel) loads that ranking into the page's list of ranked films, a page at a
 * time as the list is pulled up; pulling down loads it again.
 */
public class RankChannel extends BaseFragment<RanklistFragmentLayoutBinding, RankListViewModel> implements FilmFilterView {
    public int index;
    public CardProviderSelector adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ranklist_fragment_layout;
    }

    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RankListViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new CardProviderSelector(2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.loadRankList(index));
        binding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadMore());
        setupRefresh(binding.refreshLayout);
        viewModel.loadRankList(index);
    }

    /** A first page replaces the list, a later one is added below it. */
    @Override
    public void showFilmList(ArrayList list, boolean isRefresh) {
        if (isRefresh) {
            adapter.setList(list);
            binding.refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
            // A page with no films is the end of the list.
            if (list.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData();
            else binding.refreshLayout.finishLoadMore(true);
        }
        showSuccess();
    }

    /** A later page failed: the load-more ends as failed. */
    @Override
    public void retry() {
        binding.refreshLayout.finishLoadMore(false);
    }
}
