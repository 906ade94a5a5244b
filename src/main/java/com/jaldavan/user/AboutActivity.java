/*
 * Shows the about screen. LoadingActivity supplies the binding for user_about_layout, and no view
 * model is created. onCreate styles the status bar, then gives the binding a version label and the
 * activity itself. onRetry does nothing.
 */
package com.jaldavan.user;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;

import app.loading.LoadingActivity;
import app.util7.Helpers;
import user.databinding.AboutBinding;

@Route(path = "/user/About")
public class AboutActivity extends LoadingActivity<AboutBinding, BaseViewModel> {
    @Override
    public final int getLayoutId() {
        return R.layout.user_about_layout;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Returning null means this screen runs without a view model.
        return null;
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏设置
        I5.StatusBarSettings statusBar = I5.StatusBarSettings.p(this);
        statusBar.d();
        statusBar.n(true);
        statusBar.i(R.color.main_bottom_bar_normal);
        statusBar.j(0.2f, true);
        statusBar.g();

        String versionCode = "版本 " + Helpers.getVersionName(this);
        // The binding also gets the activity itself, so the layout can reach it.
        binding.setVersionName(versionCode);
        binding.setActivity(this);
    }
}
