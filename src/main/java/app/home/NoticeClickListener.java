/*
 * Click handler for the home header icon. A logged-in user gets NoticeCenterActivity started from
 * the held HomeFragment, after which every Jzvd video player is released. Otherwise the click
 * routes to /user/Login through AppHelpers.x.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.AppHelpers;

import login.LoginUtils;

import cn.jzvd.Jzvd;

import com.jaldavan.user.ui.NoticeCenterActivity;

public final class NoticeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public NoticeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (LoginUtils.isLoggedIn()) {
            Fragment fragment = this.fragment;
            Context context = fragment.getContext();
            fragment.startActivity(new Intent(context, NoticeCenterActivity.class));
            Jzvd.releaseAllVideos();
        }else{
            AppHelpers.x("/user/Login");
        }
    }
}
