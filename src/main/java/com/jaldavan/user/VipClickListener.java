/*
 * Handles clicks on the VIP purchase screen, plus one onboarding action, choosing the behaviour by
 * the action number given at construction. Actions 1 and 2 filter the activity's full list
 * itemList by tier into planList, rebuild the plan rows and the feature tiles, and select the
 * first plan. Actions 3 and 4 pick the payment method. Action 6 turns the selected plan and that
 * method into an order request whose answer goes to the activity's orderAnswer. Case 6 reads
 * planList, selectedPlanIndex and paymentMethod, which the other actions set on the VipActivity.
 */
package com.jaldavan.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.common.bean.PlanBean;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.comparators.SortComparator;
import httpconfig.HttpClientConfig;
import network.NetworkChecker;
import request.GetRequest;
import request.HttpRequest;
import util.AppUtils;

public final class VipClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 to 6 cast the activity to VipActivity, and any other value
     * casts it to OnboardingActivity.
     */
    public final int action;
    /**
     * Held as AppCompatActivity so that one class serves both screens; each branch casts it to the
     * type it needs.
     */
    public final AppCompatActivity activity;

    public VipClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Closes the VIP screen.
            case 0: {
                int initialIndex = VipActivity.INITIAL_INDEX;
                ((VipActivity) activity).finish();
                break;
            }
            // First tier tab: payType becomes 1, the tab states swap, and only plans with tier 1
            // are copied into planList, which is cleared first so switching tabs never mixes
            // tiers.
            case 1: {
                int initialIndex = VipActivity.INITIAL_INDEX;
                VipActivity vipActivity = (VipActivity) activity;
                vipActivity.payType = 1;
                vipActivity.alipayTab.setSelected(true);
                vipActivity.wechatTab.setSelected(false);
                vipActivity.planList.clear();
                for (Object item : vipActivity.itemList) {
                    PlanBean.Plan plan = (PlanBean.Plan) item;
                    if (plan.getTier() == 1) {
                        vipActivity.planList.add(plan);
                    }
                }
                // Sorting happens before any row is built, so the row at position i and
                // planList.get(i) are the same plan; PlanClickListener hands that i back.
                Collections.sort(vipActivity.planList, new SortComparator(3));
                // Old rows are removed so that the container holds exactly one row per plan in
                // planList.
                vipActivity.planContainer.removeAllViews();
                for (int index = 0; index < vipActivity.planList.size(); index++) {
                    PlanBean.Plan plan = (PlanBean.Plan) vipActivity.planList.get(index);
                    // Inflated with the container as parent but not attached, then added
                    // explicitly at the end of the loop.
                    View itemView = LayoutInflater.from(vipActivity).inflate(R.layout.item_vip_plan, vipActivity.planContainer, false);
                    ((TextView) itemView.findViewById(R.id.plan_name)).setText(plan.getName());
                    ((TextView) itemView.findViewById(R.id.plan_price)).setText(String.format(Locale.getDefault(), "¥%.2f", new Object[]{Double.valueOf(((double) plan.getPrice_cent()) / 100.0d)}));
                    // Prices are in cents and shown with two decimals, so 1990 becomes ¥19.90. The
                    // original price is set and shown only when it is above the current price, for
                    // example 2990 against 1990; otherwise the view keeps its layout visibility.
                    TextView originalPriceText = (TextView) itemView.findViewById(R.id.plan_original_price);
                    if (plan.getOriginal_price_cent() > plan.getPrice_cent()) {
                        originalPriceText.setText(String.format(Locale.getDefault(), "¥%.2f", new Object[]{Double.valueOf(((double) plan.getOriginal_price_cent()) / 100.0d)}));
                        originalPriceText.getPaint().setFlags(17);
                        originalPriceText.setVisibility(View.VISIBLE);
                    }
                    TextView discountText = (TextView) itemView.findViewById(R.id.plan_discount);
                    // The discount label is shown only when it is non-empty; null or "" leaves the
                    // view as laid out.
                    if (!TextUtils.isEmpty(plan.getDiscount_label())) {
                        discountText.setText(plan.getDiscount_label());
                        discountText.setVisibility(View.VISIBLE);
                    }
                    // Features are joined one per line, and a null list gives empty text.
                    List<String> features = plan.getFeatures();
                    ((TextView) itemView.findViewById(R.id.plan_features)).setText(
                            features != null ? TextUtils.join("\n", features) : ""
                    );
                    // index is the plan's position in the sorted planList.
                    itemView.setOnClickListener(new PlanClickListener(vipActivity, index));
                    vipActivity.planContainer.addView(itemView);
                }
                // With plans, the first one is selected. With none, selectedPlanIndex -1 marks no
                // selection, which makes the pay action show a prompt instead of ordering.
                if (!vipActivity.planList.isEmpty()) {
                    vipActivity.selectPlan(0);
                } else {
                    vipActivity.selectedPlanIndex = -1;
                    vipActivity.priceText.setText("¥--");
                }
                // The pay button shows only for payType 2, so after this tier it is always hidden.
                View payBtn = vipActivity.payButtonText;
                if (payBtn != null) {
                    payBtn.setVisibility(vipActivity.payType == 2 ? View.VISIBLE : View.GONE);
                }
                {
                    // The container may be absent; when present it is refilled with one tile per
                    // feature of the first plan in planList, whichever plan is selected.
                    ViewGroup payMethodContainer = vipActivity.payMethodContainer;
                    if (payMethodContainer != null) {
                        payMethodContainer.removeAllViews();
                        if (!vipActivity.planList.isEmpty()) {
                            PlanBean.Plan planFeatures = (PlanBean.Plan) vipActivity.planList.get(0);
                            List<String> featureItems = planFeatures.getFeatures();
                            if (featureItems != null && !featureItems.isEmpty()) {
                                boolean first = true;
                                for (final String feature : featureItems) {
                                    LinearLayout featureLayout = new LinearLayout(vipActivity);
                                    featureLayout.setOrientation(LinearLayout.VERTICAL);
                                    featureLayout.setGravity(17);
                                    featureLayout.setBackgroundResource(R.drawable.feature_item_bg);
                                    // Padding and margins are given in dp and converted to pixels
                                    // through the activity.
                                    int padding = vipActivity.dpToPx(12);
                                    featureLayout.setPadding(padding, padding, padding, padding);
                                    // Width 0 with weight 1 makes the tiles share the row equally:
                                    // three features give three equal tiles with two 8 dp gaps,
                                    // since every tile except the first gets a start margin.
                                    LinearLayout.LayoutParams featureParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                                    if (!first) {
                                        featureParams.setMarginStart(vipActivity.dpToPx(8));
                                    }
                                    featureLayout.setLayoutParams(featureParams);
                                    TextView icon = new TextView(vipActivity);
                                    String iconText;
                                    // Each known feature label maps to its own icon text; any
                                    // other label gets the fallback mark.
                                    if ("VIP片抢先看".equals(feature)) {
                                        iconText = "\ud83d\ude80";
                                    } else if ("全片观看".equals(feature)) {
                                        iconText = "\ud83c\udfac";
                                    } else if ("惊喜礼遇".equals(feature)) {
                                        iconText = "\ud83c\udf81";
                                    } else if ("抢先体验".equals(feature)) {
                                        iconText = "\u26a1";
                                    } else if ("4K超清".equals(feature)) {
                                        iconText = "\ud83d\udc8e";
                                    } else if ("专属客服".equals(feature)) {
                                        iconText = "\ud83c\udfa7";
                                    } else if ("免试看限制".equals(feature)) {
                                        iconText = "\ud83d\udd13";
                                    } else {
                                        iconText = "\u2713";
                                    }
                                    icon.setText(iconText);
                                    icon.setTextSize(20.0f);
                                    icon.setGravity(17);
                                    featureLayout.addView(icon);
                                    TextView featureText = new TextView(vipActivity);
                                    featureText.setText(feature);
                                    featureText.setTextSize(11.0f);
                                    featureText.setTypeface(Typeface.DEFAULT_BOLD);
                                    featureText.setTextColor(0xff7a4a1a);
                                    featureText.setGravity(17);
                                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    textParams.topMargin = vipActivity.dpToPx(6);
                                    featureText.setLayoutParams(textParams);
                                    featureLayout.addView(featureText);
                                    // Added through the activity field, which is the same
                                    // container checked for null above.
                                    vipActivity.payMethodContainer.addView(featureLayout);
                                    // Cleared after the first tile so that only later tiles get
                                    // the gap.
                                    first = false;
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Second tier tab: the same rebuild as the first tab, but with tier 2 plans and
            // payType 2, which also makes the pay button visible below.
            case 2: {
                int initialIndex = VipActivity.INITIAL_INDEX;
                VipActivity vipActivity = (VipActivity) activity;
                vipActivity.payType = 2;
                vipActivity.alipayTab.setSelected(false);
                vipActivity.wechatTab.setSelected(true);
                vipActivity.planList.clear();
                for (Object item : vipActivity.itemList) {
                    PlanBean.Plan plan = (PlanBean.Plan) item;
                    if (plan.getTier() == 2) {
                        vipActivity.planList.add(plan);
                    }
                }
                // Same ordering rule as the first tab: sort before building rows so that row and
                // list positions match.
                Collections.sort(vipActivity.planList, new SortComparator(3));
                vipActivity.planContainer.removeAllViews();
                for (int index = 0; index < vipActivity.planList.size(); index++) {
                    PlanBean.Plan plan = (PlanBean.Plan) vipActivity.planList.get(index);
                    View itemView = LayoutInflater.from(vipActivity).inflate(R.layout.item_vip_plan, vipActivity.planContainer, false);
                    ((TextView) itemView.findViewById(R.id.plan_name)).setText(plan.getName());
                    ((TextView) itemView.findViewById(R.id.plan_price)).setText(String.format(Locale.getDefault(), "¥%.2f", new Object[]{Double.valueOf(((double) plan.getPrice_cent()) / 100.0d)}));
                    TextView originalPriceText = (TextView) itemView.findViewById(R.id.plan_original_price);
                    // A plan whose original price equals its price, say 990 and 990, shows only
                    // ¥9.90.
                    if (plan.getOriginal_price_cent() > plan.getPrice_cent()) {
                        originalPriceText.setText(String.format(Locale.getDefault(), "¥%.2f", new Object[]{Double.valueOf(((double) plan.getOriginal_price_cent()) / 100.0d)}));
                        originalPriceText.getPaint().setFlags(17);
                        originalPriceText.setVisibility(View.VISIBLE);
                    }
                    TextView discountText = (TextView) itemView.findViewById(R.id.plan_discount);
                    if (!TextUtils.isEmpty(plan.getDiscount_label())) {
                        discountText.setText(plan.getDiscount_label());
                        discountText.setVisibility(View.VISIBLE);
                    }
                    List<String> features = plan.getFeatures();
                    ((TextView) itemView.findViewById(R.id.plan_features)).setText(
                            features != null ? TextUtils.join("\n", features) : ""
                    );
                    itemView.setOnClickListener(new PlanClickListener(vipActivity, index));
                    vipActivity.planContainer.addView(itemView);
                }
                // An empty tier 2 list also clears the selection and shows the placeholder price.
                if (!vipActivity.planList.isEmpty()) {
                    vipActivity.selectPlan(0);
                } else {
                    vipActivity.selectedPlanIndex = -1;
                    vipActivity.priceText.setText("¥--");
                }
                View payBtn = vipActivity.payButtonText;
                // payType is 2 here, so the button becomes visible whenever it exists.
                if (payBtn != null) {
                    payBtn.setVisibility(vipActivity.payType == 2 ? View.VISIBLE : View.GONE);
                }
                {
                    // Rebuilt for this tier from the first tier 2 plan's features; an empty plan
                    // list leaves the container empty.
                    ViewGroup payMethodContainer = vipActivity.payMethodContainer;
                    if (payMethodContainer != null) {
                        payMethodContainer.removeAllViews();
                        if (!vipActivity.planList.isEmpty()) {
                            PlanBean.Plan planFeatures = (PlanBean.Plan) vipActivity.planList.get(0);
                            List<String> featureItems = planFeatures.getFeatures();
                            if (featureItems != null && !featureItems.isEmpty()) {
                                boolean first = true;
                                for (final String feature : featureItems) {
                                    LinearLayout featureLayout = new LinearLayout(vipActivity);
                                    featureLayout.setOrientation(LinearLayout.VERTICAL);
                                    featureLayout.setGravity(17);
                                    featureLayout.setBackgroundResource(R.drawable.feature_item_bg);
                                    int padding = vipActivity.dpToPx(12);
                                    featureLayout.setPadding(padding, padding, padding, padding);
                                    LinearLayout.LayoutParams featureParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                                    if (!first) {
                                        featureParams.setMarginStart(vipActivity.dpToPx(8));
                                    }
                                    featureLayout.setLayoutParams(featureParams);
                                    TextView icon = new TextView(vipActivity);
                                    String iconText;
                                    if ("VIP片抢先看".equals(feature)) {
                                        iconText = "\ud83d\ude80";
                                    } else if ("全片观看".equals(feature)) {
                                        iconText = "\ud83c\udfac";
                                    } else if ("惊喜礼遇".equals(feature)) {
                                        iconText = "\ud83c\udf81";
                                    } else if ("抢先体验".equals(feature)) {
                                        iconText = "\u26a1";
                                    } else if ("4K超清".equals(feature)) {
                                        iconText = "\ud83d\udc8e";
                                    } else if ("专属客服".equals(feature)) {
                                        iconText = "\ud83c\udfa7";
                                    } else if ("免试看限制".equals(feature)) {
                                        iconText = "\ud83d\udd13";
                                    } else {
                                        // Any label not listed above, including ones the server
                                        // adds later, falls back to this mark.
                                        iconText = "\u2713";
                                    }
                                    icon.setText(iconText);
                                    icon.setTextSize(20.0f);
                                    icon.setGravity(17);
                                    featureLayout.addView(icon);
                                    TextView featureText = new TextView(vipActivity);
                                    featureText.setText(feature);
                                    featureText.setTextSize(11.0f);
                                    featureText.setTypeface(Typeface.DEFAULT_BOLD);
                                    featureText.setTextColor(0xff7a4a1a);
                                    featureText.setGravity(17);
                                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    textParams.topMargin = vipActivity.dpToPx(6);
                                    featureText.setLayoutParams(textParams);
                                    featureLayout.addView(featureText);
                                    vipActivity.payMethodContainer.addView(featureLayout);
                                    first = false;
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Payment method choice: both marks are cleared before one is set, so exactly one of
            // the two is selected afterward; case 6 reads paymentMethod.
            case 3: {
                VipActivity vipActivity = (VipActivity) activity;
                vipActivity.paymentMethod = "alipay";
                vipActivity.alipayCheck.setSelected(false);
                vipActivity.wechatCheck.setSelected(false);
                vipActivity.alipayCheck.setSelected(true);
                break;
            }
            // Same as above for the other method; any paymentMethod other than "wechat" orders
            // through the "alipay" channel.
            case 4: {
                VipActivity vipActivity = (VipActivity) activity;
                vipActivity.paymentMethod = "wechat";
                vipActivity.alipayCheck.setSelected(false);
                vipActivity.wechatCheck.setSelected(false);
                vipActivity.wechatCheck.setSelected(true);
                break;
            }
            // Coupon entry: the EditText and the activity are handed to the positive-button
            // handler, while the negative button has no listener and only closes the dialog.
            case 5: {
                int initialIndex = VipActivity.INITIAL_INDEX;
                VipActivity vipActivity = (VipActivity) activity;
                EditText input = new EditText(vipActivity);
                input.setHint(R.string.vip_coupon_hint);
                new AlertDialog.Builder(vipActivity)
                        .setTitle(R.string.vip_coupon_title)
                        .setView(input)
                        .setPositiveButton(R.string.vip_coupon_confirm, new androidx.media3.ui.DialogButtonHandler(vipActivity, input, 1))
                        .setNegativeButton(R.string.vip_coupon_cancel, null)
                        .show();
                break;
            }
            case 6: {
                VipActivity vipActivity = (VipActivity) activity;
                // With no plan selected (-1 after an empty tier), a prompt is shown and nothing is
                // sent.
                if (vipActivity.selectedPlanIndex < 0) {
                    AppUtils.showToast(vipActivity, vipActivity.getString(R.string.vip_select_plan_first));
                    break;
                }
                // selectedPlanIndex indexes planList, the current tier's sorted list.
                PlanBean.Plan selPlan = (PlanBean.Plan) vipActivity.planList.get(vipActivity.selectedPlanIndex);
                if ("wechat".equals(vipActivity.paymentMethod)) {
                    // Checks whether the package is installed: if it is found, pay_method is
                    // "app"; a NameNotFoundException leaves it "native".
                    boolean wxInstalled = false;
                    try {
                        vipActivity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                        wxInstalled = true;
                    } catch (PackageManager.NameNotFoundException ignored) {}
                    String payMethod = wxInstalled ? "app" : "native";
                    // 微信支付
                    HttpRequest req = new GetRequest("/api/user/pay/createOrder");
                    HttpHeaders headers = req.headers;
                    HttpParams params = req.params;
                    // Headers and params are filled in on the request's own objects before prepare
                    // and execute.
                    headers.put("User-Token", HelperUtils.c(headers, "XX-Device-Type", "android"));
                    // The order names the plan by slug and gives the channel; only this branch
                    // adds pay_method.
                    params.put("plan_slug", selPlan.getSlug());
                    params.put("channel", "wechat");
                    params.put("pay_method", payMethod);
                    req.cacheMode = CacheMode.NO_CACHE;
                    String url = req.url;
                    if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                        String baseUrl = HttpClientConfig.getInstance().baseUrl;
                    }
                    Context context = req.context;
                    // With network checking on and no network, no order is sent and the user sees
                    // no message.
                    if (!NetworkChecker.isCheckEnabled() || NetworkChecker.isAvailable(context)) {
                        req.prepare();
                        LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                        // The answer goes to the activity's orderAnswer callback.
                        req.execute(vipActivity.orderAnswer);
                    }
                } else {
                    // 支付宝支付
                    HttpRequest req = new GetRequest("/api/user/pay/createOrder");
                    HttpHeaders headers = req.headers;
                    HttpParams params = req.params;
                    headers.put("User-Token", HelperUtils.c(headers, "XX-Device-Type", "android"));
                    // Same order request without pay_method; this branch is reached for "alipay"
                    // and for a null or other method.
                    params.put("plan_slug", selPlan.getSlug());
                    params.put("channel", "alipay");
                    req.cacheMode = CacheMode.NO_CACHE;
                    String url = req.url;
                    if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                        String baseUrl = HttpClientConfig.getInstance().baseUrl;
                    }
                    Context context = req.context;
                    if (!NetworkChecker.isCheckEnabled() || NetworkChecker.isAvailable(context)) {
                        req.prepare();
                        LinkedHashMap<String, String> urlParamsMap = params.urlParamsMap;
                        req.execute(vipActivity.orderAnswer);
                    }
                }
                break;
            }
            // Any other action number: the onboarding flag is written to the default MMKV store
            // before finishing, so it is saved even though the activity closes right after.
            default: {
                int defaultValue = OnboardingActivity.DEFAULT_VALUE;
                OnboardingActivity onboardingActivity = (OnboardingActivity) activity;
                MMKV.defaultMMKV().encode("onboarding_glasses_shown", true);
                onboardingActivity.finish();
                break;
            }
        }
    }
}
