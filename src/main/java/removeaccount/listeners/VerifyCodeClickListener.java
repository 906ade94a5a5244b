/*
 * Handles clicks on the phone verification screen of account removal. Action 0 starts a 60-second
 * countdown on the code view and asks for a code by GET to /api/user/public/getlcode with the
 * stored mobile number. Any other action submits the removal through the activity's
 * requestRemoval, with or without a typed code depending on verifyType.
 */
package removeaccount.listeners;

import api.GetRequest;
import api.HttpRequest;

import user.databinding.AbstractVerifyCodeBinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.adapter2.HttpUtils;
import config.AppConfig;
import network.HttpConfig;
import util.AppUtils;

import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.user.ui.removeCount.RemoveAcountPhoneVertifyActivity;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class VerifyCodeClickListener implements View.OnClickListener {

    public final int action;
    public final RemoveAcountPhoneVertifyActivity activity;
    public VerifyCodeClickListener(RemoveAcountPhoneVertifyActivity activity, int i) {

        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RemoveAcountPhoneVertifyActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                int i = RemoveAcountPhoneVertifyActivity.mode;
                CountDownTextView phoneCode = ((AbstractVerifyCodeBinding) activity.binding).countDownView;
                phoneCode.getClass();
                // The countdown starts before the phone check, so it runs even when no mobile is
                // stored and no request is sent.
                phoneCode.startCountDown(60L, 0L, TimeUnit.SECONDS, true);
                AppConfig mInstance = AppConfig.getInstance();
                mInstance.getClass();
                String phone = AppConfig.getMobile();
                if (!TextUtils.isEmpty(phone)) {
                    HttpRequest request = new GetRequest("/api/user/public/getlcode");

                    HttpHeaders headers = request.headers;
                    // The User-Token header takes the result of HelperUtils.c, which is passed the
                    // headers and the device-type pair.
                    headers.put("User-Token", HelperUtils.c(headers, "XX-Device-Type", "android"));

                    HttpParams params = request.params;
                    params.put("phone", phone);

                    request.cacheMode = CacheMode.NO_CACHE;

                    String url = request.url;
                    if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                        String baseUrl = HttpConfig.getInstance().baseUrl;
                    }

                    Context context = request.context;
                    // The request is prepared and executed only when HttpUtils.hasSystemProxy()
                    // returns false or HttpUtils.isDebuggable(context) returns true. Otherwise the
                    // click does nothing beyond the countdown.
                    if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
                        request.prepare();
                        LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                        request.execute(CommonBean.ANSWER_CHECK);
                    }
                }
                return;
            }
        }

        // A session verifyType skips the code field and calls requestRemoval with a null code and
        // a null phone.
        if ("session".equals(activity.verifyType)) {
            activity.requestRemoval(null, null);
            return;
        }

        // Trimming means a code of only spaces counts as empty.
        String code = ((AbstractVerifyCodeBinding) activity.binding).codeInput.getText().toString().trim();

        // An empty code shows a toast and stops before any removal request.
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast(activity, "请输入验证码");
            return;
        }

        AppConfig instance = AppConfig.getInstance();
        instance.getClass();
        String phone2 = AppConfig.getMobile();

        // The code is sent with the mobile read from AppConfig on this click.
        activity.requestRemoval(code, phone2);
    }
}
