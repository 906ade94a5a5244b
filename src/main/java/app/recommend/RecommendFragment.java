/*
 * Shows a recommendation list for one category, reachable through the /home/Recommend route.
 * initView attaches the adapter and its click handler, along with refresh and load-more listeners
 * that forward to the view model. It then creates the model, passes the category and loads page 1.
 * initModel must run before setCateId and reload, because both write to the model it creates. A
 * lazy load reloads page 1 again.
 */
package app.recommend;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.home.R;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.databinding4.RefreshListFooterBinding;
import home.recommend.RecommendAdapter;
import home.recommend.RecommendItemProvider;

@Route(path = "/home/Recommend")
public class RecommendFragment extends BaseFragment<RefreshListFooterBinding, RecommendViewModel> {
    @Autowired(name = "cateId")
    public String cateId;

    public RecommendFragment() {
        new ArrayList<>();
    }

    /**
     * After the base setup, any running refresh or load-more is ended, the load-more as
     * successful.
     */
    @Override
    public final void setupRefresh() {
        super.setupRefresh();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.home_recommend_fragment;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance.
        return ViewModelProviders.of(this).get(RecommendViewModel.class);
    }

    @Override
    public final void initView() {
        super.initView();
        BaseBundle arguments = getArguments();
        // Without arguments, the route-injected cateId is kept as is, which may be null.
        if (arguments != null) {
            // A bundle without KEY_CATE_ID keeps any injected cateId, or yields an empty string
            // when none was injected.
            cateId = arguments.getString("KEY_CATE_ID", cateId != null ? cateId : "");
        }


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		RecommendAdapter adapter = new RecommendAdapter(new RecommendItemProvider());
        adapter.clickHandler = new RecommendClickHandler(this);
		binding.recyclerView.setAdapter(adapter);
        // One handler serves pull-to-refresh through a lambda and a second serves load-more; both
        // read only the fragment's presenter, so they share no state.
        RecommendRefreshHandler refreshListener = new RecommendRefreshHandler(this);
        binding.refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
        binding.refreshLayout.setOnLoadMoreListener(new RecommendRefreshHandler(this));
        bindRefreshLayout(binding.refreshLayout);

        ((RecommendViewModel) presenter).initModel();
        ((RecommendViewModel) presenter).setCateId(cateId);
        ((RecommendViewModel) presenter).reload();
    }

    @Override
    public final void onLazyLoad() {
        // prepareLazyLoad runs before the reload is requested.
        prepareLazyLoad();
        ((RecommendViewModel) presenter).reload();
    }
}
