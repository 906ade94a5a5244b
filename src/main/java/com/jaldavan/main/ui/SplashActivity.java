/*
 * Splash screen that sets up immersive bars, then either shows a non-cancelable privacy consent
 * dialog or, when consent is already stored, starts the startup flow. Navigation to MainActivity
 * goes through navigateToMain, guarded by the static launched flag. The handler's pending tasks
 * are dropped in onDestroy. When a DuplexDelegate is present, it is attached in onCreate if
 * active, attached or detached in onResume according to its active state, and detached in
 * onDestroy.
 */
package com.jaldavan.main.ui;

import app.privacy.DisagreeClickListener;

import immersion.BarParams;
import immersion.ImmersionBar;

import http.HttpRequest;
import http.GetRequest;

import callback.ResultCallback;
import com.jaldavan.main.bean.ConfigInfoBean;
import com.zhouyou.http.exception.ApiException;

import support.NetworkChecker;
import app.adapter2.TypedHolder;

import config.AppConfig;

import app.media.handler.MultiTypeHandler;

import account.TokenStore;

import network.HttpConfig;

import app.util5.AppUtils;

import app.store2.StorageHolder;

import app.util7.Helpers;

import app.privacy.AgreeClickListener;

import app.privacy.PrivacyDialog;

import app.privacy.PrivacyPolicySpan;

import app.privacy.UserAgreementSpan;

import app.main.callbacks.BackgroundTaskRunner;
import app.main.callbacks.StartupTaskRunner;

import app.tasks.TaskRunnable;

import cursor.CursorUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.main.R;
import com.gyf.immersionbar.BarHide;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;

public class SplashActivity extends AppCompatActivity {
    /**
     * Bound to the looper of the thread that constructs the activity; it carries the one-second
     * delayed task posted in startAppFlow.
     */
    public final Handler handler = new Handler();

    public boolean privacyDialogShown = false;

    @Override
    public final void finish() {
        super.finish();
        privacyDialogShown = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 宿主横屏时跟随横屏
        if (Helpers.duplexDelegate != null && Helpers.duplexDelegate.isHostLandscape()) {
            // Sensor landscape lets the screen turn between both landscape sides while staying in
            // landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        CursorUtils.setup(this);
        // 设置布局
        setContentView(R.layout.activity_splash);
        // 绑定 DuplexDelegate
        if (Helpers.duplexDelegate != null && Helpers.duplexDelegate.isActive()) {
            Helpers.duplexDelegate.attach(this);
        }
        // 设置全屏沉浸式
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // When this view is found, it is handed to the bar params with status bar color enabled; a
        // fits type already set to a nonzero value is left unchanged.
        View titleBar = findViewById(2131363124);
        if (titleBar != null) {
            if (immersionBar.mFitsStatusBarType == 0) {
                immersionBar.mFitsStatusBarType = 1;
            }
            BarParams barParams = immersionBar.mBarParams;
            barParams.titleBarView = titleBar;
            barParams.statusBarColorEnabled = true;
        }
        // hideBar and the param edits above only record settings; init() applies them.
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();

        ViewGroup rootView = (ViewGroup) findViewById(R.id.root_container);

        ///  隐私弹窗
        privacyDialogShown = false;
        // launched is static, so resetting it here lets a new splash instance navigate even if an
        // earlier instance already did.
        launched = false;
        if (!AppConfig.isPrivacyAgreed(this)) {
            // 显示隐私弹窗
            PrivacyDialog privacyDialog = new PrivacyDialog(this, R.style.PrivacyDialogTheme);
            privacyDialog.activity = this;
            // Non-cancelable, so back presses and outside taps do not dismiss it, leaving the
            // button listeners below to respond to the user.
            privacyDialog.setCancelable(false);
            privacyDialog.setContentView(2131558746);
            TextView contentView = (TextView) privacyDialog.findViewById(2131362765);
            String content = getResources().getString(2131952050);
            SpannableString spannable = new SpannableString(content);
            String userAgreement = getString(2131951955);
            String privacyPolicy = getString(2131951960);
            // applyLink gets the whole text and a label to mark with its span; the
            // LinkMovementMethod set below is what lets taps reach those spans.
            PrivacyDialog.applyLink(spannable, content, userAgreement, new UserAgreementSpan(privacyDialog, userAgreement));
            PrivacyDialog.applyLink(spannable, content, privacyPolicy, new PrivacyPolicySpan(privacyDialog, privacyPolicy));
            contentView.setText(spannable);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            privacyDialog.findViewById(2131362766).setOnClickListener(new DisagreeClickListener(privacyDialog));
            privacyDialog.findViewById(2131362767).setOnClickListener(new AgreeClickListener(privacyDialog));
            privacyDialog.show();
            Window window = privacyDialog.getWindow();
            if (window != null) {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    // 按固定宽高比缩放弹窗，限制在屏幕宽度 90%、高度 85% 以内
                    Point point = new Point();
                    // getRealSize includes the system bar areas, so the limits come from the full
                    // display size.
                    windowManager.getDefaultDisplay().getRealSize(point);
                    float maxWidth = point.x * 0.9F;
                    float maxHeight = point.y * 0.85F;
                    int width = Math.round(maxWidth);
                    // For a 1080x2400 display, the width is 972 and the height is 972/0.83076924 =
                    // 1170, which is under the 2040 limit. For 2400x1080, the height
                    // 2160/0.83076924 = 2600 exceeds 918, so the height becomes 918 and the width
                    // becomes round(918*0.83076924) = 763.
                    int height = Math.round(width / 0.83076924F);
                    if (height > maxHeight) {
                        height = Math.round(maxHeight);
                        width = Math.round(height * 0.83076924F);
                    }
                    window.setLayout(width, height);
                    window.setGravity(Gravity.CENTER);
                }
            }
            privacyDialog.callback = new TypedHolder(2, this);
        } else {
            // 已同意，直接启动流程
            startAppFlow();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so the delayed startup task
        // cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // 解绑 DuplexDelegate
        if (Helpers.duplexDelegate != null) Helpers.duplexDelegate.detach(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on each resume, so a delegate that became inactive while the activity was
        // paused is detached.
        if (Helpers.duplexDelegate != null) {
            if (Helpers.duplexDelegate.isActive()) {
                Helpers.duplexDelegate.attach(this);
            } else {
                Helpers.duplexDelegate.detach(this);
            }
        }
    }

    public final void startAppFlow() {

        // onCreate calls this only after consent is stored, so that call always takes this branch;
        // the other branch serves any other caller while consent is missing.
        if (AppConfig.isPrivacyAgreed(this)) {
            MultiTypeHandler cb = new MultiTypeHandler(2, this);
            new TaskRunnable(1, this, cb).run();
        } else {
            // The one-second task is posted before the writes below and runs later on the handler,
            // so saveBaseDomains and the config request are started before it fires.
            handler.postDelayed(new BackgroundTaskRunner(0, this), 1000);


            // 保存基础域名
            saveBaseDomains();

            // ========= 加载配置 ========
            fetchConfig();
        }
    }

    // ==================================

    public static void fetchConfig() {
        // Sends the stored token as the User-Token header and uses ConfigInfo as the cache key for
        // the response.
        HttpRequest request = new GetRequest("/api/user/public/config");
        String token = TokenStore.getToken();
        request.headers.put("User-Token", token);
        request.cacheKey = "ConfigInfo";
        String baseUrl = request.baseUrl;
        if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
            String globalBaseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // The request is skipped entirely when checking is enabled and no network is available;
        // with checking disabled, it always goes out.
        if (!NetworkChecker.isCheckEnabled() || NetworkChecker.isNetworkAvailable(context)) {
            request.prepare();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // The answer's data sections go to the preferences that the app's config reads.
            request.execute(new ResultCallback<ConfigInfoBean>() {
                @Override
                public void onSuccess(ConfigInfoBean bean) {
                    // With a null bean or null data, nothing is parsed.
                    if (bean != null && bean.getData() != null) {
                        bean.parseDataJson();
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    public static void saveBaseDomains() {
        // Cache
        TypedHolder.getInstance().putCacheEntry("config_base_domain", "https://api.demo-host.example");
        AppConfig.getInstance();
        AppUtils.putPreference(AppConfig.appContext, "settings", "config_base_domain", "https://api.demo-host.example");
        // Cache
        TypedHolder.getInstance().putCacheEntry("config_double_base_domain", "https://api.demo-host.example");
        AppConfig.getInstance();
        AppUtils.putPreference(AppConfig.appContext, "settings", "config_double_base_domain", "https://api.demo-host.example");
    }

    public final void navigateToMain() {
        // The flag is cleared in onCreate, so navigation happens at most once per SplashActivity
        // instance.
        if (launched) return;
        launched = true;
        // ======== 跳转到 MainActivity ========
        // The first start (after agreeing) opens the onboarding pages over the main screen.
        boolean first = MMKV.defaultMMKV().decodeBool("first", true);
        StorageHolder.store.putBoolean("first", false);
        startActivity(new Intent(this, MainActivity.class));
        // startActivity comes before the onboarding runner and finish(), so the main screen is
        // started first.
        if (first) new StartupTaskRunner(0).run();
        finish();
    }

    /**
     * Set in navigateToMain and cleared in onCreate.
     */
    public static boolean launched;
}
