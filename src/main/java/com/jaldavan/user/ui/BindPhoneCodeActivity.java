/*
 * Confirms binding (type 0) or changing (type 1) a phone number with an SMS code. onCreate reads
 * both numbers and the type from the intent, labels the title and button for that type, starts a
 * 60-second countdown and sends the first code request at once. The confirm button goes to
 * ClickDispatcher and the countdown view goes to CountDownClickListener, both given this activity;
 * requestVerifyCode is public and reads type and the numbers from fields, so it relies on onCreate
 * having filled them.
 */
package com.jaldavan.user.ui;

import network.HttpConfig;

import app.click.ClickDispatcher;

import immersion.ImmersionBar;

import request.HttpRequest;
import request.GetRequest;

import app.user.listener.CountDownClickListener;

import app.media.handler.EventBus;
import bind.BindSuccessEvent;
import callback.ResultCallback;
import json.JsonUtils;
import user.databinding.LoginActivityBinding;
import util.AppUtils;

import app.audio.StringUtils;
import session.SessionManager;
import token.TokenStore;
import network.NetworkUtils;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机验证码
 */
public class BindPhoneCodeActivity extends AppCompatActivity {
    public EditText codeInput;
    public CountDownTextView countDownView;
    //填写：0  更换：1
    public int type;
    public String phone;
    public String newPhone;

    /**
     * The answer of binding or changing the number: the account keeps the number the server now
     * holds, where the screens read it, the bind and change screens hear of it and close, and so
     * does this one; a refusal is shown.
     */
    public final ResultCallback<String> phoneAnswer = new ResultCallback<String>() {
        @Override
        public void onSuccess(String body) {
            String answer = CommonBean.handleCommonData(body);
            // When handleCommonData yields an empty string, nothing is stored, shown or posted,
            // and the screen stays open.
            if (answer.isEmpty()) {
                return;
            }
            JsonObject user = HttpRequest.dataOf(answer);
            // The user is stored only when dataOf finds one in the answer; the toast, the event
            // and finish follow either way.
            if (user != null) {
                LoginActivityBinding.SignInAnswer.keepUser(getApplicationContext(), user);
            }
            AppUtils.showToast(BindPhoneCodeActivity.this, JsonUtils.fromJson(BaseBean.class, answer).getMsg());
            // BindPhoneActivity and ExchangePhoneActivity finish on this event.
            EventBus.getDefault().post(new BindSuccessEvent());
            finish();
        }

        @Override
        public void onError(ApiException e) {
            AppUtils.showToast(BindPhoneCodeActivity.this, e.getMessage());
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 改变状态栏的颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.base)
                .statusBarDarkFont(true)
                .init();

        // 设置显示布局
        setContentView(R.layout.user_bind_phone_code_activity);
        phone = getIntent().getStringExtra("phone");
        newPhone = getIntent().getStringExtra("newPhone");
        // A missing type extra falls back to 0, the bind case.
        type = getIntent().getIntExtra("type",0);

        TitleView titleView = findViewById(R.id.title_view);
        TextView confirmButton = findViewById(R.id.confirm_button);

        titleView.setTitle(type == 0 ? "绑定手机号" : "更换手机号");
        confirmButton.setText(type == 0 ? "确认绑定" : "确认更换");

        countDownView = findViewById(R.id.count_view);
        TextView hintView = findViewById(R.id.hint_view);
        codeInput = findViewById(R.id.code_input);

        countDownView.normalText = "获取验证码";
        countDownView.setText("获取验证码");
        countDownView.setCountDownText("剩","秒");
        // The countdown starts together with the first code request sent below, without waiting
        // for a tap.
        countDownView.start(60L, 0L, TimeUnit.SECONDS, true);
        countDownView.setOnClickListener(new CountDownClickListener(this));

        // The hint names phone for type 0 and newPhone otherwise, the same number the request
        // sends for types 0 and 1.
        hintView.setText("已向手机 " + (type == 0 ? phone: newPhone) + " 发送验证码");

        //请求验证码
        requestVerifyCode();

        confirmButton.setOnClickListener(new ClickDispatcher(16,this));
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode() {
        HttpRequest request = new GetRequest("/api/user/public/getlcode");
        HttpParams params = request.params;
        HttpHeaders headers = request.headers;
        // The timestap header is built by StringUtils.concat from the result of HelperUtils.e, the
        // current time in milliseconds and an empty string.
        headers.put("timestap", StringUtils.concat(HelperUtils.e(headers, "XX-Device-Type", "android"), System.currentTimeMillis(), ""));
        SessionManager.init();
        String token = TokenStore.token;
        headers.put("User-Token", HelperUtils.c(headers, "TK-Token", ""));
        // A change (type 1) sends the code to the new number; binding sends it to phone.
        params.put("phone", type == 1 ? newPhone : phone);
        // NO_CACHE makes each call go to the server instead of answering from a cached response.
        request.cacheMode = CacheMode.NO_CACHE;
        String url = request.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // The request is built and sent only when network checking is off or the device is
        // connected; otherwise the method returns without sending or reporting anything.
        if (!NetworkUtils.isCheckEnabled() || NetworkUtils.isConnected(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
            request.execute(CommonBean.ANSWER_CHECK);
        }
    }
}
