/*
 * ARouter interceptor, priority 8, that only guards the "/user/attention" route. A logged-in user
 * continues to that page. Anyone else is sent to "/user/Login" and the original navigation is
 * interrupted. Every other path continues unchanged. The redirect uses the context saved in init.
 */
package com.jaldavan.common.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.services.ILoginService;

import logging.LogHolder;

/**
 * 功能：路由跳转拦截器
 */
@Interceptor(priority = 8)
public class LoginInterceptor implements IInterceptor {

    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        LogHolder.handler.post(3, "登录拦截器被初始化了");
    }


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        /**登录拦截器
            关注页需要登录，未登录时跳转到登录页并拦截本次跳转
         */
        String path = postcard.getPath();
        // An exact string match, so any other path, including subpaths of this one, passes
        // straight through.
        if (path.equals("/user/attention")) {
            // The login redirect is built with greenChannel, which makes ARouter skip all
            // interceptors, so it cannot loop back into this check.
            if (ARouter.getInstance().navigation(ILoginService.class).isLoggedIn()) {
                //这里必须有回调，为了恢复正常的页面跳转，否则不可跳转页面
                callback.onContinue(postcard);
            } else {
                //去登录
                ARouter.getInstance().build("/user/Login").greenChannel().navigation(context);
                //拦截
                callback.onInterrupt(null);
            }
        } else {
            // Every branch must call onContinue or onInterrupt; if a branch called neither,
            // ARouter would not complete the navigation.
            callback.onContinue(postcard);
        }
    }
}
