package com.jaldavan.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tencent.smtt.sdk.w;

/**
 * Login contract resolved through ARouter; wechatLogin takes the w type from the imported
 * package.
 */
public interface ILoginService extends IProvider {

    /**
     * 微信授权返回code后, 用它换取登录信息
     *
     * @param code
     */
    void onWxLoginSuccess(String code);

    /**
     * 是否登录
     *
     * @return 已经登录返回true,否则返回false
     */
    boolean isLoggedIn();

    /**
     * 发起微信登录
     */
    void wechatLogin(w listener);

    /**
     * 退出登录的时候调用 回调
     */
    void logout();

    /**
     * 登录失效时, 在主线程退出登录
     */
    void runOnMainThread();

    /**
     * 登录失败提示
     */
    void onLoginFailed();

    void openLoginPage();

    void onLogout();

    /** Opens the login page, for a step that needs a signed-in user. */
    void login();
}
