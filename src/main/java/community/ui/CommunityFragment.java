/*
 * Shows the community page: a tab strip kept in step with a view pager whose pages come from a
 * CategoryPagerAdapter, plus search and filter buttons handled by ToolbarClickListener. initView
 * wires the views, calls into U9.AppEventBus and starts CommunityViewModel, whose initModel
 * already requests the categories. The public needsReload flag is shared with CommunityViewModel,
 * which sets it after a failed load; reloadIfNeeded retries when the page becomes visible or a
 * NetworkEvent arrives. onNetworkAvailable is a greenrobot EventBus subscriber delivered on the
 * main thread.
 */
package community.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.community.R;

import org.greenrobot.eventbus.ThreadMode;

import album.FeaturedFragment;
import app.binding2.FeaturedViewModel;
import app.handler.LoadRequest;
import base.BaseFragment;
import category.CategoryPagerAdapter;
import event.NetworkEvent;
import com.google.android.material.tabs.TabLayout;

@Route(path = "/community/Community")
public class CommunityFragment extends BaseFragment<FeaturedViewModel, CommunityViewModel> {
    public View headerView;
    public CategoryPagerAdapter pagerAdapter;
    public final boolean skipReload = false;
    /**
     * Set true by CommunityViewModel when a load fails; cleared only in reloadIfNeeded, right
     * before it retries.
     */
    public boolean needsReload = false;
    public TabLayout.Tab networkHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.community_fragment_community;
    }

    @Override
    public final CommunityViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CommunityViewModel.class);
    }

    @Override
    public final void initView() {
        super.initView();

        FeaturedViewModel binding = this.binding;
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        FeaturedViewModel binding2 = this.binding;

        binding2.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding2.tabLayout));
        FeaturedViewModel binding3 = this.binding;
        binding3.tabLayout.addOnTabSelectedListener(new LoadRequest(5, this));
        // Child fragment manager, because the pager's pages are fragments nested inside this one.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        this.binding.viewPager.setAdapter(pagerAdapter);
        this.binding.searchButton.setOnClickListener(new ToolbarClickListener(this, 0));
        this.binding.filterButton.setOnClickListener(new ToolbarClickListener(this, 1));

        Jzvd.releaseAllVideos();

        bindPager(this.binding.viewPager);

        // -1 is MATCH_PARENT, so the pager fills its FrameLayout parent in both directions.
        this.binding.viewPager.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        setupViews();

        if (!U9.AppEventBus.b().e(this)) {
            U9.AppEventBus.b().j(this);
        }
        // initModel also calls loadCategories, so categories are requested here, apart from any
        // call to loadData.
        viewModel.initModel();
    }


    @Override
    public final void onVisible() {
        super.onVisible();
        reloadIfNeeded();
    }

    @Override
    public final void loadData() {
        viewModel.loadCategories();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (U9.AppEventBus.b().e(this)) {
            U9.AppEventBus.b().l(this);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkAvailable(NetworkEvent event) {
        reloadIfNeeded();
    }

    /**
     * Retries only when a load failed, the user is logged in and the view model exists; otherwise
     * the flag stays set, so a later visible or network event tries again. Clearing the flag
     * before the call keeps a second event during the request from starting another, and a new
     * failure sets it back.
     */
    public final void reloadIfNeeded() {
        if (!needsReload) {
            return;
        }
        if (skipReload) {
            return;
        }
        FeaturedFragment loginManager = FeaturedFragment.getInstance();
        if (!loginManager.isLoggedIn()) {
            return;
        }
        CommunityViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            needsReload = false;
            viewModel.loadCategories();
        }
    }
}
