/*
 * Shows one tab of the user's favourites in a pull-to-refresh list, with a selection mode for
 * picking rows. initView wires the refresh header, footer and listeners, asks the presenter to
 * load the tab chosen by mode, and builds the adapter with a hidden placeholder as its empty view.
 * finishLoading and showEmpty are the FavoritesView hooks that end the refresh states.
 * FavoritesEventListener instances read mode, selectMode, adapter and selectionCallback straight
 * from this fragment.
 */
package app.favorites;

import base.BaseFragment;

import adapter.FavoritesHistoryAdapter;

import user.databinding.RefreshRecyclerBinding;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.user.presenter.FavoritesPresenter;
import app.user.presenter.FavoritesView;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import comment.CommentHeader;

public class FavoritesFragment extends BaseFragment<RefreshRecyclerBinding, FavoritesPresenter> implements FavoritesView {
    public FavoritesHistoryAdapter adapter;
    public View loadingView;
    /**
     * Chooses what a row tap does in FavoritesEventListener (0, 1 or 2). It must be set before
     * initView, which passes it to loadTab.
     */
    public int mode;
    /**
     * While true, taps toggle row selection instead of opening content.
     */
    public boolean selectMode;
    public CommentHeader selectionCallback;

    public FavoritesFragment() {
        super();
        this.mode = 0;
    }

    @Override
    public int getLayoutId() {
        return 2131558824;
    }

    @Override
    public BaseViewModel getViewModel() {
        return ViewModelProviders.of(this).get(FavoritesPresenter.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflated without a parent and hidden. It becomes the adapter's empty view, and showEmpty
        // is what makes it visible.
        this.loadingView = this.getLayoutInflater().inflate(2131558826, null);
        this.loadingView.setVisibility(View.INVISIBLE);
        ((RefreshRecyclerBinding)this.binding).refreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext(), null));
        ((RefreshRecyclerBinding)this.binding).refreshLayout.setRefreshFooter(new ClassicsFooter(this.getContext(), null));
        FavoritesEventListener refreshListener = new FavoritesEventListener(this);
        ((RefreshRecyclerBinding)this.binding).refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
        FavoritesEventListener loadMoreListener = new FavoritesEventListener(this);
        ((RefreshRecyclerBinding)this.binding).refreshLayout.setOnLoadMoreListener(layout -> loadMoreListener.onLoadMore());
        FavoritesPresenter presenter = (FavoritesPresenter)this.presenter;
        ((FavoritesPresenter)presenter).loadTab(this.mode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        ((RefreshRecyclerBinding)this.binding).recyclerView.setLayoutManager(layoutManager);
        this.adapter = new FavoritesHistoryAdapter(2131558834, 0, null);
        ((RefreshRecyclerBinding)this.binding).recyclerView.setAdapter(this.adapter);
        this.adapter.setEmptyView(this.loadingView);
        this.adapter.itemClickListener = new FavoritesEventListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void finishLoading() {
        ((RefreshRecyclerBinding)this.binding).refreshLayout.finishLoadMore();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // If this is called before initView, the flag is stored but no adapter is updated.
        if(this.adapter == null) {
            return;
        }

        this.adapter.editMode = this.selectMode;
        // Every card's selection is cleared both when entering and when leaving selection mode, so
        // each new selection starts at zero.
        for(Object data : this.adapter.data) {
            if((BaseCustomViewModel)data instanceof FavoritesCardViewModel) {
                ((FavoritesCardViewModel)data).isSelect = false;
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        ((RefreshRecyclerBinding)this.binding).refreshLayout.finishRefresh();
        ((RefreshRecyclerBinding)this.binding).refreshLayout.finishLoadMore(true);
        this.loadingView.setVisibility(View.VISIBLE);
        // Passing null clears the rows, leaving the empty view set in initView.
        this.adapter.setList(null);
        this.adapter.notifyDataSetChanged();
    }
}
