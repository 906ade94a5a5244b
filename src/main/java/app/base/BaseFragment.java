package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.jaldavan.base.loadsir.EmptyCallback;
import com.jaldavan.base.loadsir.LoadingCallback;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.kingja.loadsir.callback.SuccessCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lifecycle.ViewLifecycleCallback;
import app.loading.ReloadListener;
import app.loadsir.LoadSirHelper;
import app.loadsir.LoadSirMultipleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data-bound pages that sit in tabs and pagers. It inflates getLayoutId into binding,
 * creates the view model (presenter and viewModel are the same object) and attaches this page to
 * it, then runs the view hooks in order: prepareView, initView, setupPlayer, setupRefresh.
 * Each time the page becomes visible (resumed and not hidden) it runs onLazyLoad the first time,
 * then onFragmentResume, onPageResume, onShow and onPageView; going out of sight runs
 * onFragmentPause. A page with load states registers one view for them (setStateView,
 * setLoadView or bindRefreshLayout); a tap on a state's view runs onRetry.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public B binding;
    public VM viewModel;
    public VM presenter;
    public LoadSirHelper loadService;
    public boolean lazyLoaded = false;

    public abstract int getLayoutId();

    /** The page's view model; pages override this or getViewModel. */
    public BaseViewModel createViewModel() {
        return getViewModel();
    }

    /** The view model once created; pages that override createViewModel keep this default. */
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A view made again (a pager rebuilding its pages) registers its own load states.
        loadService = null;
        viewModel = (VM) createViewModel();
        presenter = viewModel;
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        prepareView();
        initView();
        setupPlayer();
        setupRefresh();
        return binding.getRoot();
    }

    public void prepareView() {
    }

    public void initView() {
    }

    public void setupPlayer() {
    }

    public void setupRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onFragmentPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentPause();
        } else if (isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
        onFragmentResume();
        onPageResume();
        onShow();
        onPageView();
    }

    /** Marks the first load as done, so showing the page again doesn't repeat it. */
    public final void prepareLazyLoad() {
        lazyLoaded = true;
    }

    public void onLazyLoad() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    public void onPageResume() {
    }

    public void onShow() {
    }

    public void onPageView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
        if (this instanceof ViewLifecycleCallback) {
            ((ViewLifecycleCallback) this).onDetachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }

    /** Registers view for the load states, once; later calls with another view are ignored. */
    public void setStateView(View view) {
        if (loadService == null) {
            loadService = LoadSirMultipleHelper.getDefault().register(view, new ReloadListener(1, this));
        }
    }

    public void setLoadView(View view) {
        setStateView(view);
    }

    public void bindRefreshLayout(View view) {
        setStateView(view);
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /** Shows the page's own content again once data has arrived. */
    public void showSuccess() {
        if (loadService != null) {
            loadService.showCallback(SuccessCallback.class);
        }
    }

    /** The pager's pages as an answer gave them: its list takes them, the pager redraws, the page shows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void showPages(List pages, List answer, PagerAdapter pager) {
        pages.clear();
        pages.addAll(answer);
        pager.notifyDataSetChanged();
        showSuccess();
    }

    /** A page of the list has come: the refresh or load-more ends, and the list shows, or the empty state when it has no rows. */
    public void showListPage(SmartRefreshLayout refreshLayout, boolean empty) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        if (empty) {
            showEmpty();
        } else {
            showSuccess();
        }
    }

    /** A page of rows for a list adapter: a first page replaces its rows, a later one is appended; then as above. */
    public <T> void showListPage(SmartRefreshLayout refreshLayout, ListAdapter<T, ?> list, List<T> rows, boolean firstPage) {
        ArrayList<T> shown = new ArrayList<>();
        if (!firstPage) {
            shown.addAll(list.getCurrentList());
        }
        shown.addAll(rows);
        list.submitList(shown);
        showListPage(refreshLayout, shown.isEmpty());
    }

    /** A page of the list failed: the refresh or load-more ends as failed, and a first page leaves the empty state. */
    public void showListFailure(SmartRefreshLayout refreshLayout, boolean firstPage) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (firstPage) {
            showEmpty();
        }
    }

    /** A tap on a load state's view: pages reload through onReload or retry. */
    public void onRetry() {
        onReload();
    }

    public void onReload() {
        retry();
    }

    public void retry() {
    }
}
