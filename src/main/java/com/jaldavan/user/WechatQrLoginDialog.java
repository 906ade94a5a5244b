/*
 * Shows a dialog for logging in by scanning a QR code, with an image view for the code and a
 * status line. On creation it sets up the window and requests a sign from the server. Callbacks
 * from WechatAuthListener and the timeout QrLoginTask then update or close it through the
 * main-thread handler. When it stops, it cancels the pending timeout and stops the SDK auth
 * session.
 */
package com.jaldavan.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import config.AppConfig;
import app.handler.ActionHandler;
import app.adapter2.HttpUtils;
import request.GetRequest;

import com.jaldavan.common.bean.CommonBean;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WechatQrLoginDialog extends Dialog {
    /**
     * Optional. When set, its target is the LoginActivity that the timeout path toasts and
     * finishes.
     */
    public ActionHandler activityHolder;
    public final Handler handler;
    public ImageView qrImage;
    public TextView statusText;
    /**
     * Flipped once by the first auth-finished callback; later callbacks see true and do nothing.
     */
    public final AtomicBoolean authFinished = new AtomicBoolean(false);
    /**
     * Built in the field initialiser with this dialog as its target, so the same instance can be
     * removed from the handler in both run and onStop.
     */
    public final QrLoginTask timeoutTask = new QrLoginTask(0, this);

    public WechatQrLoginDialog(Context context) {
        super(context);
        // Bound to the main looper whatever thread builds the dialog, so tasks posted to it may
        // touch views.
        this.handler = new Handler(Looper.getMainLooper());
        new WechatAuthListener(this);
    }

    public static void requestWechatSign() {
        GetRequest getRequest = new GetRequest("/api/user/public/wechatSign");
        getRequest.cacheMode = CacheMode.NO_CACHE;
        String url = getRequest.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = getRequest.context;
        // The request is sent only when no system proxy is reported or the context is debuggable.
        // Otherwise the method returns without sending anything.
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
            getRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = getRequest.params.urlParamsMap;
            getRequest.execute(CommonBean.ANSWER_CHECK);
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE; window features have to be requested before
        // setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_wechat_qr_login);
        setCancelable(true);
        this.qrImage = (ImageView) findViewById(R.id.iv_qr);
        TextView textView = (TextView) findViewById(R.id.tv_status);
        this.statusText = textView;
        textView.setText("正在获取二维码…");
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 17 is Gravity.CENTER, which centres the dialog on screen.
            attributes.gravity = 17;
            window.setAttributes(attributes);
        }
        // Called last, after the views are found and the initial status is set.
        requestWechatSign();
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.timeoutTask);
        try {
            // Exceptions from stopping the auth session are ignored, so onStop always completes.
            DiffDevOAuthFactory.getDiffDevOAuth().stopAuth();
        } catch (Exception ignored) {
        }
    }
}
