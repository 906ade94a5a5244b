/*
 * Login service registered with ARouter at /service/login. WeChat sign-in runs in two steps:
 * wechatLogin sends a SendAuth request to the WeChat app, and onWxLoginSuccess later takes the
 * returned code to the wechatlogin endpoint, passing the body to CommonBean.handleCommonData or
 * calling onLoginFailed on error. logout clears stored preferences and the user_ssotk and user_uid
 * MMKV keys, then posts a LogoutEvent.
 */
package com.jaldavan.user.services;

import O7.UserGetRequest;

import config.ApiConfig;
import event.LogoutEvent;
import app.media.AppConfig;
import app.main.callbacks.BackgroundTaskRunner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.services.ILoginService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.w;
import com.zhouyou.http.cache.model.CacheMode;

import util.AppUtils;
import login.LoginUtils;

import java.util.LinkedHashMap;
import callback.ResultCallback;
import com.jaldavan.common.bean.CommonBean;
import com.zhouyou.http.exception.ApiException;

@Route(path = "/service/login", name = "登录服务")
public class ILoginServiceImpl implements ILoginService {

    /**
     * Cleared on logout and onLogout; whether someone is signed in is the kept sign-in token, which
     * isLoggedIn reads through LoginUtils.
     */
    public boolean loggedIn;


    @Override
    public void init(Context context) {

    }


    @Override
    public void wechatLogin(w tBSWebView) {

        // The third argument turns on the SDK's app signature check.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID", true); //初始化微信api
        // When the SDK reports WeChat missing, a PackageManager lookup of com.tencent.mm is tried
        // as well; only if both fail is a toast shown and no request sent.
        if (!WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID").isWXAppInstalled()) {
            boolean hasApp = true;
            try {
                BaseApplication.getInstance().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            } catch (PackageManager.NameNotFoundException ex) {
                hasApp = false;
            }
            if (!hasApp) {
                AppUtils.showToast(BaseApplication.getInstance(), "您还未安装微信客户端");
                return;
            }
        }


        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for the user's profile; WeChat returns state unchanged with the
        // result.
        req.scope = "snsapi_userinfo";
        req.state = "example_video";
        wxapi.sendReq(req); //向微信发送请求
    }


    @Override
    public void onWxLoginSuccess(String code) {
        Log.i("wxlogin", "wxLoginSucess code=" + code);
        // A null code does nothing: no request and no failure toast.
        if (code != null) {
            G7.ApiDomain httpClient = G7.ApiDomain.a();
            String baseUrl = ApiConfig.baseUrl;
            P7.NullCheck.a(baseUrl, "baseUrl == null");
            httpClient.c = baseUrl;
            O7.UserApiRequest request = new UserGetRequest("/api/user/public/wechatlogin");
            request.j.put("code", code);
            request.b_3 = CacheMode.NO_CACHE;
            String requestUrl = request.f;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String currentBaseUrl = G7.ApiDomain.a().c;
            }
            Context context = request.l;
            // The request goes out only when NetworkCheck.b() is false or NetworkCheck.a(context)
            // is true; otherwise it is dropped without calling onLoginFailed.
            if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                request.a();
                LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
                request.execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        CommonBean.handleCommonData(body);
                    }

                    @Override
                    public void onError(ApiException e) {
                        onLoginFailed();
                    }
                });
            }
        }
    }


    @Override
    public void logout() {
        // Stored values are removed before the LogoutEvent is posted, so subscribers that read
        // them find them gone.
        AppConfig.getInstance().clearPreferences();
        MMKV.defaultMMKV().removeValueForKey("user_ssotk");
        MMKV.defaultMMKV().removeValueForKey("user_uid");
        loggedIn = false;
        U9.AppEventBus.b().f(new LogoutEvent());
    }

    @Override
    public void onLoginFailed() {
        AppUtils.showToastWithAppContext("登录失败！");
    }

    @Override
    public boolean isLoggedIn() {
        // The loggedIn field is not consulted.
        return LoginUtils.isLoggedIn();
    }

    @Override
    public void runOnMainThread() {
        // The task always runs on the main thread, queued rather than called directly.
        new Handler(Looper.getMainLooper()).post(new BackgroundTaskRunner(10, this));
    }


    @Override
    public void login() {
        // login and openLoginPage both end in the same call with the route /user/Login.
        openLoginPage();
    }

    @Override
    public void openLoginPage() {
        androidx.fragment.app.AppHelpers.x("/user/Login");
    }


    @Override
    public void onLogout() {
        // Unlike logout, only the flag is cleared: preferences and MMKV keys stay and no
        // LogoutEvent is posted.
        loggedIn = false;
    }


}
