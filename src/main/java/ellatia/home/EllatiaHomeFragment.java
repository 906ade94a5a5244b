/*
 * Shows a page with a horizontal tag strip above a three-column grid of list entries, inside a
 * layout that supports pull-to-refresh and load-more. initView wires the adapters and listeners,
 * has the view model create and register its repository, shows loading and asks for the tags. When
 * the tags arrive, the view model fills tagList and the strip and then asks for page 1 of the
 * list. Refresh reloads page 1, load-more asks for the next page, and clicks on frameView go to
 * FilterButtonListener.
 */
package ellatia.home;

import app.base.BaseFragment;
import app.databinding4.MultiCardBinding;
import app.util7.CommonUtils;
import ellatia.adapter.HorizontalTagAdapter;
import ellatia.adapter.EllatiaGridAdapter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.bean.EllatiaTagListBean;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/home/Ellatia")
public class EllatiaHomeFragment extends BaseFragment<MultiCardBinding, EllatiaViewModel> {
    @Autowired(name = "homePage")
    public String homePage;
    /**
     * The tags last received, shared with the filter confirm path, which rewrites their checked
     * marks.
     */
    public final ArrayList<EllatiaTagListBean.TagBean> tagList = new ArrayList<>();
    public FilterDialog filterDialog = null;
    public HorizontalTagAdapter tagAdapter;

    public EllatiaHomeFragment() {
        new ArrayList<>();
    }

    @Override
    public void onShow() {
        super.onShow();
        ((MultiCardBinding) this.binding).refreshLayout.finishRefresh();
        ((MultiCardBinding) this.binding).refreshLayout.finishLoadMore(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_card;
    }

    @Override
    public EllatiaViewModel createViewModel() {
        return ViewModelProviders.of(this).get(EllatiaViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // A KEY_PAGE argument replaces homePage; any value but "home", including the default "",
        // hides the footer.
        if (getArguments() != null) {
            String string = getArguments().getString("KEY_PAGE", "");
            this.homePage = string;
            if (!"home".equals(string)) {
                ((MultiCardBinding) this.binding).footerLayout.setVisibility(View.GONE);
            }
        }
        ((MultiCardBinding) this.binding).bottomRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // Kept in a field so the view model and the filter confirm path can resubmit or redraw the
        // strip.
        this.tagAdapter = new HorizontalTagAdapter(new TagDiffCallback());
        this.tagAdapter.clickCallback = new HorizontalTagClickListener(this);
        ((MultiCardBinding) this.binding).bottomRecycler.setAdapter(this.tagAdapter);
        ((MultiCardBinding) this.binding).topRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        EllatiaGridAdapter ellatiaGridAdapter = new EllatiaGridAdapter(new EllatiaDiffCallback());
        ellatiaGridAdapter.clickCallback = new EllatiaClickListener();
        ((MultiCardBinding) this.binding).topRecycler.setAdapter(ellatiaGridAdapter);
        // The same listener type serves both gestures: refresh reloads page 1 and load-more asks
        // for the page after the last one requested.
        HomeRefreshListener refreshListener = new HomeRefreshListener(this);
        ((MultiCardBinding) this.binding).refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
        ((MultiCardBinding) this.binding).refreshLayout.setOnLoadMoreListener(new HomeRefreshListener(this));
        ((MultiCardBinding) this.binding).frameView.setOnClickListener(new FilterButtonListener(this));
        // initModel must run before any reload, since loadPlaylets and reloadPlaylets cast
        // this.model to EllatiaRepository.
        setLoadView(((MultiCardBinding) this.binding).refreshLayout);
        ((EllatiaViewModel) this.viewModel).initModel();
        // The list itself is not asked for here; it follows from the tags answer in the view
        // model.
        showLoading();
        ((EllatiaViewModel) this.viewModel).requestTags();
    }

    @Override
    public void onPageView() {
        super.onPageView();
        Context context = getContext();
        if (context != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("page", "home_shortplay");
            CommonUtils.logEvent(context, hashMap);
        }
    }

    @Override
    public void onReload() {
        // Reloads page 1 with the current filters; the tags are not fetched again.
        showLoading();
        ((EllatiaViewModel) this.viewModel).reloadPlaylets();
    }
}
