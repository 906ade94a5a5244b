/*
 * Runs the membership screen. onCreate closes at once when both payment features are off;
 * otherwise it binds the plan and payment views, gives each control a VipClickListener with its
 * own code, and sends GET requests for plans and for membership status. The plans answer fills
 * itemList and replays a tab click so the cards are built, and selectPlan marks one card and shows
 * its price. When a pay result event arrives on the main thread, onWxPayResult asks the server
 * about the saved orderNo; the EventBus registration from onCreate is dropped in onDestroy.
 */
package com.jaldavan.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.bean.OrderBean;
import com.jaldavan.common.bean.PlanBean;
import com.jaldavan.common.global.AppFeature;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import app.adapter2.HttpUtils;
import app.media.handler.EventBus;
import app.media.handler.Subscribe;
import callback.ResultCallback;
import feature.CursorUtils;
import http.GetRequest;
import http.HttpRequest;
import httpconfig.HttpConfig;
import json.JsonUtils;
import util.AppUtils;
import wxpay.WxPayResultEvent;

@Route(path = "/user/Vip")
public class VipActivity extends AppCompatActivity {
    /**
     * selectPlan reads prices from planList by the same index as planContainer's children, so the
     * two must line up.
     */
    public final ArrayList<PlanBean.Plan> planList = new ArrayList<>();
    /**
     * The raw plan list from the plans request, replaced as a whole on each successful answer.
     */
    public final ArrayList itemList = new ArrayList<>();
    public LinearLayout payMethodContainer, planContainer;
    public TextView priceText, payButtonText, alipayTab, wechatTab;
    public View alipayCheck, wechatCheck, footerView;
    /**
     * After the plans load, payType 2 replays code 2 and any other value replays code 1; these are
     * the codes given to wechatTab and alipayTab.
     */
    public int payType = 1;
    /**
     * -1 means no plan has been chosen yet; selectPlan sets it.
     */
    public int selectedPlanIndex = -1;
    /**
     * Starts as alipay, matching alipayTab and alipayCheck being selected in onCreate.
     */
    public String paymentMethod = "alipay";
    /** The number of the last order made here, whose state is asked for when its payment ends. */
    public String orderNo;

    /**
     * The answer of a new order: its number is kept, and what the server says of it is shown (no
     * payment is made here, so it stays unpaid).
     */
    public final ResultCallback<String> orderAnswer = new ResultCallback<String>() {
        @Override
        public void onSuccess(String body) {
            // handleCommonData is applied to the body before it is parsed into OrderBean; a null
            // order or null data leaves orderNo unchanged and shows nothing.
            OrderBean order = JsonUtils.fromJson(OrderBean.class, CommonBean.handleCommonData(body));
            if (order != null && order.getData() != null) {
                orderNo = order.getData().getOrder_no();
                AppUtils.showToast(VipActivity.this, order.getData().getHint());
            }
        }

        @Override
        public void onError(ApiException e) {
            AppUtils.showToast(VipActivity.this, e.getMessage());
        }
    };

    public final void selectPlan(int index) {
        selectedPlanIndex = index;
        // Every child is visited so the old selection is cleared: the chosen card and its
        // check_mark are selected and show ✓, and the rest are deselected and show empty text.
        for (int i = 0; i < planContainer.getChildCount(); i++) {
            boolean selected = i == index;
            View itemView = planContainer.getChildAt(i);
            itemView.setSelected(selected);
            TextView checkMark = itemView.findViewById(R.id.check_mark);
            checkMark.setSelected(selected);
            checkMark.setText(selected ? "✓" : "");
        }
        // price_cent is divided by 100.0 and printed with two decimals, so 1990 shows ¥19.90; the
        // device locale may change the decimal separator.
        priceText.setText(String.format(Locale.getDefault(), "¥%.2f", planList.get(index).getPrice_cent() / 100.0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 功能开关守卫：若国内支付和内购均关闭，直接提示并退出
        if (!CursorUtils.isFeatureEnabled(this, AppFeature.DOMESTIC_PAYMENT) &&
                !CursorUtils.isFeatureEnabled(this, AppFeature.PLAY_SUBSCRIPTION)) {
            AppUtils.showToast(this, getString(R.string.info_vip_feature_blocked));
            finish();
            return;
        }

        // The layout is set only after the guard, so a blocked screen never inflates it.
        setContentView(R.layout.activity_vip);

        // 状态栏沉浸配置：状态栏颜色统一为 user_color_primary
        I5.StatusBarSettings immersionBar = I5.StatusBarSettings.p(this);
        immersionBar.d();
        int color = ContextCompat.getColor(immersionBar.a, R.color.user_color_primary);
        immersionBar.h.a = color;
        immersionBar.n(true);
        immersionBar.i(R.color.user_color_primary);
        immersionBar.j(0.2f, true);
        immersionBar.g();

        // Codes 0 to 6 go, in order, to back, the two tabs, the two checks, the agreement and the
        // privacy link.
        findViewById(R.id.btn_back).setOnClickListener(new VipClickListener(this, 0));

        alipayTab = findViewById(R.id.alipayTab);
        wechatTab = findViewById(R.id.wechatTab);
        planContainer = findViewById(R.id.planContainer);
        payMethodContainer = findViewById(R.id.payMethodContainer);
        payButtonText = findViewById(R.id.payButtonText);
        priceText = findViewById(R.id.priceText);
        footerView = findViewById(R.id.card_bottom);
        TextView alipayIcon = findViewById(R.id.alipay_icon);
        TextView wechatIcon = findViewById(R.id.wechat_icon);
        alipayCheck = findViewById(R.id.check_alipay);
        wechatCheck = findViewById(R.id.check_wechat);

        alipayTab.setOnClickListener(new VipClickListener(this, 1));
        wechatTab.setOnClickListener(new VipClickListener(this, 2));
        alipayTab.setSelected(true);
        alipayCheck.setOnClickListener(new VipClickListener(this, 3));
        wechatCheck.setOnClickListener(new VipClickListener(this, 4));
        // 默认选中支付宝
        alipayCheck.setSelected(true);

        findViewById(R.id.service_agreement).setOnClickListener(new VipClickListener(this, 5));
        findViewById(R.id.service_privacy).setOnClickListener(new VipClickListener(this, 6));

        HttpRequest plansRequest = new GetRequest("/api/user/public/plans");
        // User-Token is set to the value HelperUtils.c returns after it is given the headers and
        // the device-type pair.
        String token = HelperUtils.c(plansRequest.headers, "XX-Device-Type", "android");
        plansRequest.headers.put("User-Token", token);
        // mode keeps NO_CACHE so that the status request below reuses it.
        CacheMode mode = plansRequest.cacheMode = CacheMode.NO_CACHE;
        String plansUrl = plansRequest.url;
        if (plansUrl != null && !plansUrl.startsWith("http://") && !plansUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context plansContext = plansRequest.context;
        // The request is sent only when there is no system proxy or the build is debuggable;
        // otherwise no plans arrive and no cards are built.
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(plansContext)) {
            plansRequest.send();
            LinkedHashMap<String, String> urlParamsMap = plansRequest.params.urlParamsMap;
            plansRequest.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    // A null list keeps the earlier items, but the tab replay below still runs.
                    ArrayList<PlanBean.Plan> plans = request.ApiRequest.listOf(body, PlanBean.Plan.class);
                    if (plans != null) {
                        itemList.clear();
                        itemList.addAll(plans);
                    }
                    // The selected tier's cards are built from the plans.
                    new VipClickListener(VipActivity.this, payType == 2 ? 2 : 1).onClick(null);
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }

        // The status request follows the same header, cache and proxy rules, and its answer goes
        // to UserCenterFragment's shared MEMBERSHIP_ANSWER callback.
        HttpRequest statusRequest = new GetRequest("/api/user/membership/status");
        String statusToken = HelperUtils.c(statusRequest.headers, "XX-Device-Type", "android");
        statusRequest.headers.put("User-Token", statusToken);
        statusRequest.cacheMode = mode;
        String statusUrl = statusRequest.url;
        if (statusUrl != null && !statusUrl.startsWith("http://") && !statusUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context statusContext = statusRequest.context;
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(statusContext)) {
            statusRequest.send();
            LinkedHashMap<String, String> urlParamsMap = statusRequest.params.urlParamsMap;
            statusRequest.execute(UserCenterFragment.MEMBERSHIP_ANSWER);
        }

        // Registration comes last, so the early return above leaves the activity unregistered.
        EventBus.getDefault().register(this);
    }

    public static final int INITIAL_INDEX = 0;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.0, so 5 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // 通过 EventBus 订阅微信支付结果事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResult(WxPayResultEvent event) {
        // Events are ignored until an order has been made here; any non-zero errCode counts as a
        // failure and only shows a toast.
        if (!TextUtils.isEmpty(orderNo)) {
            if (event.errCode != 0) {
                AppUtils.showToast(this, getString(R.string.info_vip_pay_failed));
                return;
            }
            // 再次拉取订单状态确认
            HttpRequest orderRequest = new GetRequest("/api/user/pay/orderStatus");
            String token = HelperUtils.c(orderRequest.headers, "XX-Device-Type", "android");
            orderRequest.headers.put("User-Token", token);
            // The saved number is sent as order_no so the server reports on that one order.
            orderRequest.params.put("order_no", orderNo);
            orderRequest.cacheMode = CacheMode.NO_CACHE;
            String orderUrl = orderRequest.url;
            if (orderUrl != null && !orderUrl.startsWith("http://") && !orderUrl.startsWith("https://")) {
                String baseUrl = HttpConfig.getInstance().baseUrl;
            }
            Context orderContext = orderRequest.context;
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(orderContext)) {
                orderRequest.send();
                LinkedHashMap<String, String> urlParamsMap = orderRequest.params.urlParamsMap;
                orderRequest.execute(null);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration at the end of onCreate, so no pay events reach
        // a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
