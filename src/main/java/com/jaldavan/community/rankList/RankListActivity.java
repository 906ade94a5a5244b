/*
 * Ranking screen whose tabs are one page per ranking channel, chosen by the routed type. onCreate
 * injects type, styles the status bar, then links the TabLayout and ViewPager in both directions.
 * It builds channels 1–5 or 6–8 from type, loads them into a RankingPagerAdapter and sets it on
 * the pager. A task is posted to run shortly after that setup.
 */
package com.jaldavan.community.rankList;

import app.handler.LoadRequest;
import app.handler.RankChannel;

import app.runner.TaskRunner;

import app.loading.LoadingActivity;

import ranking.RankingPagerAdapter;

import U4.LoadingHelper;
import com.google.android.material.tabs.TabLayout;

import appbar.AdapterHolder;

import app.binding2.RankListBinding;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.community.R;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 排行列表Activity
 * <p>
 */
@Route(path = "/community/ranklist")
public class RankListActivity extends LoadingActivity<RankListBinding, BaseViewModel> {

    /**
     * Picks the channel group. It is filled by the inject call in onCreate, so it is read only
     * after that call.
     */
    @Autowired(name = "type")
    public int type;

    public RankingPagerAdapter pagerAdapter;

    public LoadingHelper loadingHelper;

    public View rootView;

    public int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the channel list is built below, because that list depends on type;
        // without it type stays 0 and channels 1–5 are shown.
        ARouter.getInstance().inject(this);//注动入参
        I5.StatusBarSettings immersionBar = I5.StatusBarSettings.p(this);
        int color = ContextCompat.getColor(immersionBar.a, R.color.common_theme_color);
        immersionBar.h.a = color;
        immersionBar.i(R.color.common_theme_color);
        immersionBar.d();
        immersionBar.a();
        immersionBar.g();
        // 监听顶部偏移
        binding.appBar.setOnTitleBarListener(new AdapterHolder(this));
        // 绑定TabLayout与ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager makes tab taps move the pager, and this listener makes swipes move
        // the tab indicator. Tab selections also go to a LoadRequest bound to this activity.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new LoadRequest(0, this));
        // 初始化数据
        pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager());

        ArrayList<RankChannel> channelList = new ArrayList<>();
        // 添加上榜榜单
        if (type < 6) {
            for (int i = 0; i < 5; i++) {
                RankChannel channel = new RankChannel();
                channel.index = i + 1;
                channelList.add(channel);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                RankChannel channel = new RankChannel();
                channel.index = i + 6;
                channelList.add(channel);
            }
        }
        // A new adapter may have no list yet. Clearing before addAll replaces earlier channels
        // rather than appending duplicates.
        if (pagerAdapter.fragments == null) {
            pagerAdapter.fragments = new ArrayList<>();
        }
        pagerAdapter.fragments.clear();
        pagerAdapter.fragments.addAll(channelList);
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setAdapter(pagerAdapter);
        // Runs TaskRunner(1, this) on the UI thread 100 ms later, after the pager already has its
        // adapter and pages.
        binding.viewPager.postDelayed(new TaskRunner(1, this), 100);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public final void onRetry() {

    }
}
