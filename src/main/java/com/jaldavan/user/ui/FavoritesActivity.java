/*
 * Shows the favorites in three horizontally paged tabs: videos, film and TV, and collections. The
 * toolbar's right action "编辑" goes to FavoritesEditListener, the edit and delete views go to
 * FavoritesActionListener with indexes 0 and 1, and page changes go to
 * FavoritesPageChangeListener, each given this activity.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import app.album.adapter.CollectPagerAdapter;

import app.loading.LoadingActivity;

import user.databinding.FavoritesActivityBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import app.favorites.FavoritesFragment;

import app.user.listener.FavoritesActionListener;
import app.user.listener.FavoritesEditListener;
import app.user.listener.FavoritesPageChangeListener;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;

import tabconfig.TabData;

import java.util.ArrayList;

/**
 * 收藏
 */
public class FavoritesActivity extends LoadingActivity<FavoritesActivityBinding, BaseViewModel> {
    public FavoritesFragment tabHelper;
    public boolean isLoading;
    public boolean isDataLoaded;

    @Override
    public final int getLayoutId() {
        return R.layout.favorites_activity;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.2f, true)
                .init();

        binding.toolbar.setRight("编辑");
        binding.toolbar.addListener(new FavoritesEditListener(this));
        binding.editView.setOnClickListener(new FavoritesActionListener(this, 0));
        binding.deleteView.setOnClickListener(new FavoritesActionListener(this, 1));

        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("视频");
        tabs.add("影视");
        tabs.add("合集");

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The pager must have its adapter before the TabLayoutMediator is attached, because attach
        // throws when the ViewPager2 has no adapter.
        binding.viewPager.setAdapter(new CollectPagerAdapter(this, getSupportFragmentManager(), getLifecycle(), 1));
        binding.viewPager.registerOnPageChangeCallback(new FavoritesPageChangeListener(this));
        TabData tabData = new TabData();
        // TabData receives the labels and is handed to the mediator as its strategy for
        // configuring each tab.
        tabData.tabs = tabs;
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, tabData).attach();
        // Opens on the first tab.
        binding.viewPager.setCurrentItem(0);
    }
}
