package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.kingja.loadsir.callback.SuccessCallback;

/**
 * The page base of the list tabs: the shared fragment base with the hooks these pages write.
 * initViews and initData run once the layout is bound, loadData on the first showing, onVisible
 * and onPageStart on every showing; the setup calls tie the load states to the page's own view.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends app.base.BaseFragment<B, VM> {

    @Override
    public void initView() {
        super.initView();
        initViews();
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData();
    }

    public void loadData() {
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        onVisible();
        onPageStart();
    }

    public void onVisible() {
    }

    public void onPageStart() {
    }

    /** Pull-to-refresh of the page's list. */
    public void onRefresh() {
    }

    /** Ends the list's load-more footer. */
    public void finishLoadMore() {
    }

    /** Ends the page's refresh or load-more. */
    public void finishLoading() {
    }

    /** The refresh layout carries the page's load states. */
    public void setupRefresh(View refreshLayout) {
        setLoadView(refreshLayout);
    }

    /** The pager carries the page's load states. */
    public void bindPager(View pager) {
        setLoadView(pager);
    }

    /** The list starts out loading until its first data arrives. */
    public void setupList() {
        showLoading();
    }

    /** The page starts out loading until its first data arrives. */
    public void setupViews() {
        showLoading();
    }

    /** Back to the page's content after data came in. */
    public void resetState() {
        if (loadService != null) {
            loadService.showCallback(SuccessCallback.class);
        }
    }
}
