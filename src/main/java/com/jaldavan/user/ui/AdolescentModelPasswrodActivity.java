/*
 * Runs the adolescent-mode password screen in two modes that share one input view. It verifies the
 * stored four-digit password when AppConfig says the mode is on, and sets a new password
 * otherwise. The screen registers with EventBus in onCreate and unregisters in finish, and a
 * UserAuthSuccessEvent received in between switches it to setup with isVerify true. Each mode
 * clears the input and installs its own input listener, so switching replaces whichever handler
 * was active.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import app.loading.LoadingActivity;

import user.databinding.AdolescentModelPasswordBinding;

import config.AppConfig;

import app.media.handler.EventBus;
import app.media.handler.Subscribe;

import app.user.listener.AdolescentBackListener;
import app.user.listener.AdolescentChangePasswordListener;
import app.user.listener.AdolescentUserAuthListener;

import app.common.DataHolder;

import app.util5.AppUtils;

import ui.widget.CallbackHolder;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;

import auth.UserAuthSuccessEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 青少年模式密码
 */
@Route(path = "/user/adolescent_model_passwrod")
public class AdolescentModelPasswrodActivity extends LoadingActivity<AdolescentModelPasswordBinding, BaseViewModel> {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.adolescent_model_password;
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

        EventBus.getDefault().register(this);

        binding.backButton.setOnClickListener(new AdolescentBackListener(this));
        // “忘记密码”部分着色
        SpannableString spannable = new SpannableString("忘记了？忘记密码");
        // The span runs from index 4 to the end of the 8-character text, so only the last four
        // characters take the text_9 colour.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_9)), 4, spannable.length(), 33);
        binding.forgetPasswordView.setText(spannable);
        boolean adolescentModel = AppConfig.getInstance().getAdolescentModel();
        if (adolescentModel) {
            showPasswordVerify();
        } else {
            showPasswordSetup(false);
        }
    }

    /**
     * 设置密码
     */
    public final void showPasswordSetup(boolean isVerify) {
        binding.verifyTip.setVisibility(View.GONE);
        binding.forgetPasswordView.setVisibility(View.GONE);
        binding.passwordInput.clear();
        binding.titleView.setText("输入密码");
        binding.hintView.setText("请设置4位密码");
        binding.passwordInput.setOnInputListener(new CallbackHolder(this, isVerify));
    }

    /**
     * 验证密码
     */
    public final void showPasswordVerify() {
        // The stored password is read from the "settings" preferences on every call, with an empty
        // string when none was saved. It is handed to DataHolder along with the input listener.
        String storePass = (String) AppUtils.getPreference(AppConfig.getInstance().context, "settings", "AdolescentModelPassword", "");
        binding.verifyTip.setVisibility(View.VISIBLE);
        binding.forgetPasswordView.setVisibility(View.GONE);
        binding.passwordInput.clear();
        binding.titleView.setText("验证密码");
        binding.hintView.setText("请输入4位密码");
        binding.passwordInput.setOnInputListener(new DataHolder(13, this, storePass, false));
        // The auth and change-password buttons get their listeners only in verify mode;
        // showPasswordSetup leaves them untouched.
        binding.authButton.setOnClickListener(new AdolescentUserAuthListener(this));
        binding.changePasswordButton.setOnClickListener(new AdolescentChangePasswordListener(this));
    }

    @Override
    public final void finish() {
        super.finish();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAuthSuccessEvent(UserAuthSuccessEvent requestEvent) {
        showPasswordSetup(true);
    }
}
