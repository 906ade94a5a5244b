/*
 * Runs the login screen's buttons from one listener type: the action code given to the constructor
 * picks a branch of onClick, and each branch works on the held LoginActivity. Code 0 starts the
 * app login only once the protocol flag is set. Code 1 checks the account and requests a code, 2
 * flips the protocol flag that 0 reads, 3 and 4 switch login mode, 5 shows a help toast, 6 opens
 * the agreement page and other codes the privacy page. The activity's emailLogin flag picks email
 * or phone wording and fields.
 */
package com.jaldavan.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.jaldavan.common.bean.CommonBean;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.views.CountDownTextView;
import com.tencent.smtt.sdk.w;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import app.adapter2.HttpUtils;
import app.config.AppUrls;
import app.handler.ActionHandler;
import http.GetRequest;
import http.HttpRequest;
import httpconfig.HttpConfig;
import user.databinding.LoginBinding;
import util.AppUtils;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                // Without acceptance, nothing starts and only the reminder toast below is shown.
                if (loginActivity.protocolAccepted) {
                    // When isFastClick reports a repeat tap, the branch returns without doing
                    // anything.
                    if (!FastClickUtil.isFastClick()) {
                        try {
                            // getPackageInfo only probes whether the package is installed. If it
                            // is, control falls past the catch to wechatLogin. If it is not,
                            // NameNotFoundException opens WechatQrLoginDialog instead.
                            loginActivity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            WechatQrLoginDialog dialog = new WechatQrLoginDialog(loginActivity);
                            // The dialog is given an ActionHandler built with code 14 and this
                            // activity before show().
                            dialog.activityHolder = new ActionHandler(14, loginActivity);
                            dialog.show();
                            return;
                        }
                        loginActivity.iLoginService.wechatLogin(new w(loginActivity));
                        return;
                    }
                    return;
                }
                AppUtils.showToast(loginActivity.getApplicationContext(), "请勾选同意用户协议和隐私政策");
                return;
            case 1:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                // The account is read from accountInput, as sign-in reads it, and checked before the countdown starts.
                boolean valid = loginActivity.isValidAccount(((LoginBinding) loginActivity.binding).accountInput.getText().toString().trim());
                int messageRes = R.string.user_input_phone_error;
                if (!valid) {
                    AppUtils.showToast(loginActivity.getApplicationContext(), loginActivity.getString(loginActivity.emailLogin ? R.string.user_input_email_error : messageRes));
                    return;
                }
                // This point is reached only after the account has passed isValidAccount; the
                // 60-second countdown starts before the request is built.
                CountDownTextView countDownText = ((LoginBinding) loginActivity.binding).countDownText;
                countDownText.getClass();
                countDownText.startCountDown(60L, 0L, TimeUnit.SECONDS, true);
                String account = ((LoginBinding) loginActivity.binding).accountInput.getText().toString().trim();
                // The account is read and validated a second time, and this trimmed value is the
                // one sent.
                if (!loginActivity.isValidAccount(account)) {
                    AppUtils.showToast(loginActivity.getApplicationContext(), loginActivity.getString(loginActivity.emailLogin ? R.string.user_input_email_error : messageRes));
                    return;
                }
                // emailLogin picks both the path and the parameter name: email mode sends
                // email=<account> to getecode, and phone mode sends phone=<account> to getlcode.
                String path = loginActivity.emailLogin ? "/api/user/public/getecode" : "/api/user/public/getlcode";
                HttpRequest request = new GetRequest(path);
                HttpParams params = request.params;
                request.headers.put("XX-Device-Type", "android");
                params.put(loginActivity.emailLogin ? "email" : "phone", account);
                // NO_CACHE sends each tap to the server instead of returning a stored answer.
                request.cacheMode = CacheMode.NO_CACHE;
                String url = request.url;
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    String baseUrl = HttpConfig.getInstance().baseUrl;
                }
                Context context = request.context;
                // When a system proxy is set and the build is not debuggable, the branch returns
                // and no request goes out.
                if (HttpUtils.hasSystemProxy() && !HttpUtils.isDebuggable(context)) {
                    return;
                }
                request.send();
                LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                // The answer is handled by the shared CommonBean.ANSWER_CHECK callback.
                request.execute(CommonBean.ANSWER_CHECK);
                return;
            case 2:
                // XOR with true flips the flag, and sendCodeButton's selected state is set to the
                // new value so the view shows the current choice.
                boolean selected = loginActivity.protocolAccepted ^ true;
                loginActivity.protocolAccepted = selected;
                ((LoginBinding) loginActivity.binding).sendCodeButton.setSelected(selected);
                return;
            case 3:
                int defaultValue1 = LoginActivity.DEFAULT_VALUE;
                // Code 3 passes false and code 4 passes true to switchLoginMode.
                loginActivity.switchLoginMode(false);
                return;
            case 4:
                int defaultValue2 = LoginActivity.DEFAULT_VALUE;
                loginActivity.switchLoginMode(true);
                return;
            case 5:
                int defaultValue3 = LoginActivity.DEFAULT_VALUE;
                AppUtils.showToast(loginActivity.getApplicationContext(), "忘记密码请联系客服");
                return;
            case 6:
                int defaultValue4 = LoginActivity.DEFAULT_VALUE;
                loginActivity.getClass();
                WebViewActivity.start(loginActivity, AppUrls.getAgreementUrl(loginActivity));
                return;
            // Any code not matched above, negative ones included, opens the privacy page.
            default:
                int defaultValue5 = LoginActivity.DEFAULT_VALUE;
                loginActivity.getClass();
                WebViewActivity.start(loginActivity, AppUrls.getPrivacyUrl(loginActivity));
                return;
        }
    }
}
