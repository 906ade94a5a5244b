/*
 * Builds the author page around a one-tab pager holding a single AuthorVideosFragment. The
 * fragment gets this activity's intent extras as its arguments, which is how it reads user_id. The
 * fragment fetches the videos and calls showAuthor back with the first video's user info and the
 * answer's total, so the header fills only after the first page arrives.
 */
package com.jaldavan.home.author;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.bar.TitleBar;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.home.R;

import app.databinding4.HomeBinding;
import app.loading.LoadingActivity;
import app.util7.Helpers;

/**
 * An author's page, opened with their user_id: the author's avatar, name, signature and number of
 * videos over the page of their videos, as the answer for their videos gives them.
 */
@Route(path = "/home/Author")
public class AuthorActivity extends LoadingActivity<HomeBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_author;
    }

    @Override
    public BaseViewModel createViewModel() {
        // No view model is created; the page's data comes in through the fragment's showAuthor
        // call.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        AuthorVideosFragment videos = new AuthorVideosFragment();
        // Passing the intent's extras hands the user_id given when this page was opened to the
        // fragment.
        videos.setArguments(getIntent().getExtras());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // With a single page, every call returns the same fragment instance built above.
                return videos;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "视频";
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /** The author as one of their videos names them, and how many videos they have. */
    public void showAuthor(HomeVideoListBean.DataBean.HomeCardBean.Userinfo author, int videoCount) {
        binding.nameText.setText(author.getUser_nickname());
        binding.descriptionText.setText(author.getSignature());
        // videoCount is the total reported by the answer, not the number of videos loaded so far.
        binding.countText.setText(String.valueOf(videoCount));
        Helpers.loadImage(binding.avatarImage, author.getAvatar());
    }

    @Override
    public void onRetry() {
    }
}
