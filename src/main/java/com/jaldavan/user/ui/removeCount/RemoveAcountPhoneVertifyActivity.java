package com.jaldavan.user.ui.removeCount;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.user.R;
import com.jaldavan.user.SettingActivity;
import com.jaldavan.user.ui.AccountSecurityActivity;
import com.zhouyou.http.exception.ApiException;

import app.audio.StringUtils;
import app.loading.LoadingActivity;
import app.util7.ActivityStack;
import callback.ResultCallback;
import removeaccount.listeners.VerifyCodeClickListener;
import request.ApiPostRequest;
import request.HttpRequest;
import user.databinding.AbstractVerifyCodeBinding;
import util.AppUtils;

/**
 * Second step of closing the account: a code is sent to the user's phone, and the account is
 * closed with it. With verifyType "session" the signed-in session alone confirms it.
 */
public class RemoveAcountPhoneVertifyActivity extends LoadingActivity {

    public static int mode;

    public String verifyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyType = getIntent().getStringExtra("verifyType");
        AbstractVerifyCodeBinding verify = (AbstractVerifyCodeBinding) binding;
        verify.countDownView.setOnClickListener(new VerifyCodeClickListener(this, 0));
        verify.submitButton.setOnClickListener(new VerifyCodeClickListener(this, 1));
    }

    /**
     * Asks the server to close the account; on success the user is signed out and this screen closes
     * with those that led to it.
     */
    public void requestRemoval(String code, String phone) {
        HttpRequest request = new ApiPostRequest("/api/user/Profile/removeAccount");
        request.headers.put("XX-Device-Type", "android");
        request.headers.put("User-Token", StringUtils.getUserToken());
        if (!TextUtils.isEmpty(code)) {
            request.params.put("code", code);
            request.params.put("phone", phone);
        }
        request.execute(new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // Code 1 is the API's success; any other carries the reason in msg.
                if (result == null || result.getCode() != 1) {
                    AppUtils.showToast(RemoveAcountPhoneVertifyActivity.this, result == null ? "注销失败" : result.getMsg());
                    return;
                }
                ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
                if (loginService != null) {
                    loginService.logout();
                }
                AppUtils.showToast(RemoveAcountPhoneVertifyActivity.this, "账号已注销");
                // The screens that led here need the account: they close with this one.
                for (Activity screen : ActivityStack.activities) {
                    if (screen instanceof AccountSecurityActivity || screen instanceof ApplyRemoveAcountActivity || screen instanceof SettingActivity) {
                        screen.finish();
                    }
                }
                finish();
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.showToast(RemoveAcountPhoneVertifyActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_remove_account_phone_vertify;
    }

    // The screen loads nothing.
    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onRetry() {
    }
}
