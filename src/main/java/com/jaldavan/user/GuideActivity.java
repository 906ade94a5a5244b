/*
 * Guide screen on the "guide" layout. onCreate gives it a transparent status bar with dark text
 * and a white navigation bar at alpha 0.2, then hands the activity to the binding. There is no
 * view model, since createViewModel returns null, and onRetry does nothing.
 */
package com.jaldavan.user;

import android.os.Bundle;

import com.jaldavan.base.viewmodel.BaseViewModel;

import user.databinding.GuideBinding;
import app.loading.LoadingActivity;
import systembar.BarStyler;

public class GuideActivity extends LoadingActivity<GuideBinding, BaseViewModel> {

    @Override public final int getLayoutId() {
        return R.layout.guide;
    }

    @Override public final void onRetry() {

    }

    @Override public final BaseViewModel createViewModel() {
        return null;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarStyler barStyler = BarStyler.of(this);
        barStyler.config.statusBarColor = 0;
        barStyler.darkStatusText(true);
        barStyler.navigationBarColor(R.color.white);
        barStyler.navigationBarAlpha(0.2f, true);
        barStyler.apply();
        binding.setActivity(this);
    }

}
