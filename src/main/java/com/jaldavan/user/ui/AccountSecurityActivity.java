/*
 * Shows the account's real-name status and bound phone number, and sends taps on the real-name,
 * phone and password rows to AccountSecurityClickListener, each with its own index. All of this is
 * rebuilt in onResume from the user JSON held by AppConfig, so a change made on a screen opened
 * from here shows when the user comes back.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import app.loading.LoadingActivity;

import user.databinding.AccountSecurityBinding;

import config.AppConfig;

import app.user.listener.AccountSecurityClickListener;

import json.JsonUtils;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;
import com.lxj.xpopup.impl.ConfirmPopupView;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends LoadingActivity<AccountSecurityBinding, BaseViewModel> {
    public ConfirmPopupView confirmPopup;
    public UserBean user;

    @Override
    public final int getLayoutId() {
        return R.layout.account_security_activity;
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
    }

    @Override
    public final void onResume() {
        super.onResume();
        user = JsonUtils.fromJson(UserBean.class, AppConfig.getInstance().getUserInfo());
        // Is_sm of -1 shows "under review", 1 shows "certified", and any other value, such as 0,
        // shows "not certified".
        if (user.getIs_sm() == -1) {
            binding.statusView.setText("审核中");
        }else if(user.getIs_sm() == 1){
            binding.statusView.setText("已认证");
        }else{
            binding.statusView.setText("未认证");
        }

        binding.realNameLayout.setOnClickListener(new AccountSecurityClickListener(this, 0));

        // A phone row with a number gets listener index 1 and one without a number gets index 2,
        // so the same listener can tell a bound account from an unbound one.
        if (!TextUtils.isEmpty(user.getMobile())) {
            String mobile = user.getMobile();
            // 11位手机号中间四位打码显示
            binding.phoneView.setText(!TextUtils.isEmpty(mobile) && mobile.length() == 11
                    ? mobile.substring(0, 3) + "****" + mobile.substring(7, 11) : mobile);
            binding.phoneLayout.setOnClickListener(new AccountSecurityClickListener(this, 1));
        }else{
            binding.phoneView.setText("未绑定");
            binding.phoneLayout.setOnClickListener(new AccountSecurityClickListener(this, 2));
        }
        binding.passwordLayout.setOnClickListener(new AccountSecurityClickListener(this, 3));
    }


}
