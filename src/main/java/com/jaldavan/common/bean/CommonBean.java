package com.jaldavan.common.bean;

import json.JsonUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.CommonHelpers;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.user.UserCenterFragment;
import com.zhouyou.http.exception.ApiException;

import callback.ResultCallback;

import login.LoginUtils;
import app.media.AppConfig;
import app.util7.ActivityStack;
import util.AppUtils;

public class CommonBean {

    /**
     * The answer of a send whose screen has already changed (a code asked for, a like, a removal):
     * a refusal shows the server's message or opens sign-in, as handleCommonData does, and a
     * failed send shows why.
     */
    public static final ResultCallback<String> ANSWER_CHECK = new ResultCallback<String>() {
        @Override
        public void onSuccess(String body) {
            handleCommonData(body);
        }

        @Override
        public void onError(ApiException e) {
            AppUtils.showToastWithAppContext(e.getMessage());
        }
    };

    /**
     * The answer of a form that is done once the server takes it (a certification): what the
     * server says is shown and the form closes once the profile is fetched again; a refusal shows
     * its message and the form stays.
     */
    public static ResultCallback<String> formAnswer(Activity form) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                if (!handleCommonData(body).isEmpty()) {
                    AppUtils.showToast(form, JsonUtils.fromJson(BaseBean.class, body).getMsg());
                    // The screens below read the kept profile, which now holds the form's state.
                    UserCenterFragment.requestUserProfile(form::finish);
                }
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.showToast(form, e.getMessage());
            }
        };
    }

    /**
     * Returns data unchanged only when code is 1. Every other outcome, including a null parse
     * result, returns "".
     */
    public static String handleCommonData(String data) {

        BaseBean result = (BaseBean) JsonUtils.fromJson(BaseBean.class, data);
        if (result != null) {
            if (result.getCode() == 1) {
                return data;
            }

            if (result.getCode() == CommonHelpers.i("10001")) {

                if (LoginUtils.isLoggedIn()) {
                    //原登录用户
                    AppConfig.getInstance().clearPreferences();
                    AppUtils.showToastWithAppContext("登录已失效，请重新登录");
                } else {
                    //未登录用户，请登录
                    AppUtils.showToastWithAppContext("请登录");

                }

                ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
                Activity lastActivity = (Activity) ActivityStack.activities.lastElement();
                loginService.openLoginPage();
            } else {
                // No toast is shown when msg is null or empty.
                if (!TextUtils.isEmpty(result.getMsg())) {
                    AppUtils.showToastWithAppContext(result.getMsg());
                }
            }
        }
        return "";
    }

}
