package com.jaldavan.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tencent.smtt.sdk.w;

/**
 * Login contract resolved through ARouter; addLoginCallback takes the w type from the imported
 * package.
 */
public interface ILoginService extends IProvider {

    /**
     * 设置用户token
     *
     * @param token
     */
    void setToken(String token);

    /**
     * 是否登录
     *
     * @return 已经登录返回true,否则返回false
     */
    boolean isLoggedIn();

    /**
     * 添加登录回调
     */
    void addLoginCallback(w listener);

    /**
     * 退出登录的时候调用 回调
     */
    void logout();

    /**
     * 刷新用户信息
     */
    void refreshUserInfo();

    /**
     * 清除用户缓存信息
     */
    void clearUserInfo();

    void onLoginSuccess();

    void onLogout();
}
