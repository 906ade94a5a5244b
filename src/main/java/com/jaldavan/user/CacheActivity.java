/*
 * Shows the user_cache layout through LoadingActivity with a ContentBinding, no view model and an
 * empty retry. onCreate styles the status bar in white by chaining calls on a status-bar settings
 * object.
 */
package com.jaldavan.user;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;

import app.loading.LoadingActivity;
import user.databinding.ContentBinding;

@Route(path = "/user/Cache")
public class CacheActivity extends LoadingActivity<ContentBinding, BaseViewModel>{
    @Override
    public final int getLayoutId() {
        return R.layout.user_cache;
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
        //状态栏设置
        I5.StatusBarSettings statusBar = I5.StatusBarSettings.p(this);
        // The white resource is resolved to a color int before it is stored, whereas the call
        // after the store takes the raw resource id.
        int color = ContextCompat.getColor(statusBar.a, R.color.white);
        statusBar.h.a = color;
        statusBar.i(R.color.white);
        statusBar.d();
        statusBar.g();
    }
}
