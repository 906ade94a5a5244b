/*
 * Drives the user tab, which holds a menu of settings rows, a glasses connection indicator, the
 * account header and a membership card. On resume it draws everything from values already stored:
 * the user info from AppConfig, and the membership fields under the "personal_center" preferences.
 * requestUserProfile and requestMembershipStatus then fetch fresh data, but their callbacks write
 * it to preferences rather than to the views. initViews registers the fragment with EventBus and
 * the glasses helper, and onDestroy undoes both. Login events start both fetches, and logout
 * events redraw the tab through the resume path.
 */
package com.jaldavan.user;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.global.AppFeature;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import app.audio.StringUtils;
import app.media.AppConfig;
import base.BaseFragment;
import user.databinding.UserProfileBinding;
import event.LoginSuccessEvent;
import event.LogoutEvent;
import app.media.handler.EventBus;
import app.media.handler.Subscribe;
import feature.CursorUtils;
import httpconfig.HttpClientConfig;
import app.image.RequestOptionsHelper;
import json.JsonUtils;
import network.NetworkChecker;
import prefs.PreferenceStore;
import app.prefs.PreferenceUtils;
import callback.ResultCallback;
import com.google.gson.JsonObject;
import com.jaldavan.common.bean.CommonBean;
import com.zhouyou.http.exception.ApiException;
import app.user.presenter.FilmHistoryPresenter;
import app.user.presenter.FilmHistoryView;
import request.GetRequest;
import request.HttpRequest;
import app.util7.Helpers;

@Route(path = "/user/User")
public class UserCenterFragment extends BaseFragment<UserProfileBinding, FilmHistoryPresenter> implements FilmHistoryView {

    /**
     * Set in initViews; it stays null if the views were never built, which is why onDestroy checks
     * it before removing the listener.
     */
    public GlassesHelper glassesHelper;
    /**
     * Created along with the fragment so that the same instance is passed to addListener in
     * initViews and to removeListener in onDestroy.
     */
    public final GlassesStateListener glassesListener = new GlassesStateListener(this);

    @Override
    public final void showList(ArrayList list, boolean isInitList) {
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.user_profile;
    }

    /**
     * ViewModelProviders.of(this) scopes the presenter to this fragment, so the same instance
     * comes back while the fragment's ViewModel store lives.
     */
    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FilmHistoryPresenter.class);
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy; the two @Subscribe methods below receive
        // nothing until this runs.
        EventBus.getDefault().register(this);

        // The placeholder avatar, cropped to a circle, shown until a user is bound.
        Glide.with(getContext()).asDrawable().load(R.drawable.empty_head_img).apply(RequestOptionsHelper.withTransform(new CircleCrop())).into(binding.logoImage);
        // Each clickable area gets a UserFragmentClickListener whose second argument, 0 to 9,
        // selects the action for that area.
        binding.agreementLayout.setOnClickListener(new UserFragmentClickListener(this, 0));
        binding.footerLayout.setOnClickListener(new UserFragmentClickListener(this, 1));
        // Menu rows share one item layout; bindMenuItem fills its icon and label and attaches the
        // listener.
        bindMenuItem(binding.emailInputLine, R.drawable.ic_settings_about, getString(R.string.settings_about), new UserFragmentClickListener(this, 2));
        bindMenuItem(binding.emailDivider, R.drawable.ic_settings_upgrade, getString(R.string.settings_upgrade), new UserFragmentClickListener(this, 3));
        bindMenuItem(binding.passwordInputLine, R.drawable.ic_settings_device, getString(R.string.settings_device), new UserFragmentClickListener(this, 4));
        bindMenuItem(binding.phoneDivider, R.drawable.ic_settings_history, getString(R.string.settings_history), new UserFragmentClickListener(this, 5));
        bindMenuItem(binding.phoneInputLine, R.drawable.ic_settings_favorite, getString(R.string.settings_favorite), new UserFragmentClickListener(this, 6));
        bindMenuItem(binding.codeInputLine, R.drawable.ic_logout, getString(R.string.settings_exit), new UserFragmentClickListener(this, 7));
        bindMenuItem(binding.passwordDivider, R.drawable.ic_settings_contact, getString(R.string.settings_contact), new UserFragmentClickListener(this, 8));
        glassesHelper = GlassesHelper.getInstance();
        // The current connection state is shown before the listener is added, so the button is
        // already correct before any change arrives.
        updateGlassesButton(glassesHelper.isGlassesConnected());
        binding.headerLayout.setOnClickListener(new UserFragmentClickListener(this, 9));
        glassesHelper.addListener(glassesListener);
        // 备案信息带链接样式
        String appName = getString(R.string.common_app_name);
        // The text is the app name and version, then the registration marker on a second line; the
        // indexOf below always finds the marker because it is appended here.
        String fullText = appName + " v" + Helpers.getVersionName(getContext()) + "\n粤ICP备2026058450号-2A";
        SpannableString spannable = new SpannableString(fullText);
        int icpStart = fullText.indexOf("粤ICP备");
        // The span runs from the marker to the end of the text, so only the second line is
        // clickable; BeianSpan is given this fragment.
        spannable.setSpan(new BeianSpan(this),
                icpStart, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementText.setText(spannable);
        // Without LinkMovementMethod a TextView does not pass touches to clickable spans, so the
        // span would never fire.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // When the email-login feature is on, the whole line is hidden, span included.
        if (CursorUtils.isFeatureEnabled(requireContext(), AppFeature.EMAIL_LOGIN)) {
            binding.agreementText.setVisibility(View.GONE);
        }
    }

    public final void updateGlassesButton(boolean connected) {
        // Returns early when binding is null, so a connection change reported without a bound view
        // does nothing.
        if (binding == null) return;
        binding.phoneLabel.setText(connected ? R.string.device_status_connected : R.string.device_status_disconnected);
        binding.loginTypeTabs.setBackgroundResource(connected ? R.drawable.device_item_selected_bg : R.drawable.device_item_normal_bg);
    }

    /**
     * Expects itemView to contain children with the ids item_icon and item_text; it is static, so
     * it touches only the row it is given.
     */
    public static void bindMenuItem(View itemView, int iconResId, String text, View.OnClickListener listener) {
        ((ImageView) itemView.findViewById(R.id.item_icon)).setImageResource(iconResId);
        ((TextView) itemView.findViewById(R.id.item_text)).setText(text);
        itemView.setOnClickListener(listener);
    }

    @Override
    public final void onFragmentResume() {
        super.onFragmentResume();
        // Here a user token means signed in; ensureLoggedIn instead tests the SSO token from
        // AppConfig.
        String token = StringUtils.getUserToken();
        // The sign-out row is shown only while a token exists.
        binding.codeInputLine.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);

        // Signed out: the bound user is cleared, the placeholder avatar is restored and the
        // non-member card is drawn with no expiry and no plan.
        if (TextUtils.isEmpty(token)) {
            binding.setUser(null);
            Glide.with(getContext()).asDrawable().load(R.drawable.empty_head_img).apply(RequestOptionsHelper.withTransform(new CircleCrop())).into(binding.logoImage);
            updateMembershipView(0L, null, false);
        } else {
            // The cached user JSON from AppConfig is bound at once, and requestUserProfile
            // refreshes storage in the background.
            UserBean user = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getInstance().getUserInfo());
            binding.setUser(user);
            requestUserProfile();
            // The cached membership defaults to 0, empty and 0L when nothing is stored yet;
            // member_is counts as membership only when it equals 1.
            int memberIs = (Integer) PreferenceStore.get(AppConfig.application,
                    "personal_center",
                    "member_is", Integer.valueOf(0));
            boolean isMember = memberIs == 1;
            String memberPlan = (String) PreferenceStore.get(AppConfig.application,
                    "personal_center",
                    "member_plan", "");
            long expire = (Long) PreferenceStore.get(AppConfig.application,
                    "personal_center",
                    "member_expire", 0L);
            // The card is drawn from the cache now; requestMembershipStatus stores the server's
            // answer for the next resume and does not redraw.
            updateMembershipView(expire, memberPlan, isMember);
            requestMembershipStatus();
        }
    }

    /**
     * The footer shows for members or when either payment feature is on, the forgotPasswordText
     * view shows only when payment is on, and passwordText shows only for members.
     */
    public final void updateMembershipView(long expireAt, String planName, boolean isMember) {
        if (binding == null) return;
        boolean paymentAllowed = CursorUtils.isFeatureEnabled(requireContext(), AppFeature.DOMESTIC_PAYMENT)
                || CursorUtils.isFeatureEnabled(requireContext(), AppFeature.PLAY_SUBSCRIPTION);

        binding.footerLayout.setVisibility(isMember || paymentAllowed ? View.VISIBLE : View.GONE);
        binding.forgotPasswordText.setVisibility(paymentAllowed ? View.VISIBLE : View.GONE);

        binding.codeText.setTextColor(isMember ? 0xffd4a24a : 0xff1a1a1a);
        binding.passwordText.setVisibility(isMember ? View.VISIBLE : View.GONE);

        if (isMember) {
            // An empty or null plan name falls back to the generic premium label.
            binding.helpText.setText(TextUtils.isEmpty(planName) ? getString(R.string.user_profile_premium) : planName);
            // expireAt is in seconds: 0 or less shows "--"; otherwise it is turned into
            // milliseconds (for example, 90 becomes 90000) and formatted as year-month-day in the
            // default locale.
            String expireText = expireAt <= 0 ? "--" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expireAt * 1000L));
            binding.registerText.setText(getString(R.string.user_membership_expire_at, expireText));
            binding.forgotPasswordText.setText(R.string.user_membership_renew);
        } else {
            binding.helpText.setText(R.string.user_member_benefit);
            binding.registerText.setText(R.string.user_login_register);
            binding.forgotPasswordText.setText(R.string.user_login_forgot_password);
        }
    }

    @Override
    public final void onFragmentPause() {

    }

    /**
     * Returns true when an SSO token is stored; otherwise it passes the "/user/Login" path to
     * AppHelpers.x and returns false, so callers should stop on false.
     */
    public final boolean ensureLoggedIn() {
        if (TextUtils.isEmpty(AppConfig.getInstance().getSsoToken())) {
            androidx.fragment.app.AppHelpers.x("/user/Login");
            return false;
        }

        return true;
    }

    public static void requestUserProfile() {
        // A refresh with no follow-up action.
        requestUserProfile(null);
    }

    /** The same, then runs once the answer is in (a form closes to a screen that reads the profile). */
    public static void requestUserProfile(Runnable then) {
        // The token is read at call time, and an empty one is still sent as the User-Token header.
        String token = StringUtils.getUserToken();
        HttpRequest req = new GetRequest("/api/user/Profile/userInfo");
        req.headers.put("XX-Device-Type", "android");
        req.headers.put("User-Token", token);
        // NO_CACHE makes each call go to the server rather than return a cached answer.
        req.cacheMode = CacheMode.NO_CACHE;
        String url = req.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = HttpClientConfig.getInstance().baseUrl;
        }
        Context context = req.context;
        // When network checking is on and no network is available, the request is skipped
        // entirely: neither callback runs and then is never called.
        if (!NetworkChecker.isCheckEnabled() || NetworkChecker.isAvailable(context)) {
            req.prepare();
            LinkedHashMap<String, String> urlParamsMap = req.params.urlParamsMap;
            req.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    // The profile is kept where the tab reads it on its next resume.
                    JsonObject user = request.HttpRequest.dataOf(CommonBean.handleCommonData(body));
                    // A missing data object leaves the stored profile as it was.
                    if (user != null) {
                        PreferenceUtils.putPreference(AppConfig.application, "personal_center", "user_info", user.toString());
                    }
                    // then runs after success and after failure, so callers carry on whether or
                    // not the profile changed.
                    if (then != null) then.run();
                }

                @Override
                public void onError(ApiException e) {
                    if (then != null) then.run();
                }
            });
        }
    }

    /**
     * The membership status answer, this tab's and the VIP screen's: kept where onFragmentResume
     * reads it.
     */
    public static final ResultCallback<String> MEMBERSHIP_ANSWER = new ResultCallback<String>() {
        @Override
        public void onSuccess(String body) {
            // is_vip is stored as member_is, tier as member_plan and expire_time, in seconds, as
            // member_expire; these three keys are the ones onFragmentResume reads.
            JsonObject status = request.HttpRequest.dataOf(CommonBean.handleCommonData(body));
            if (status != null) {
                PreferenceUtils.putPreference(AppConfig.application, "personal_center", "member_is", status.get("is_vip").getAsInt());
                PreferenceUtils.putPreference(AppConfig.application, "personal_center", "member_plan", status.get("tier").getAsString());
                PreferenceUtils.putPreference(AppConfig.application, "personal_center", "member_expire", status.get("expire_time").getAsLong());
            }
        }

        @Override
        public void onError(ApiException e) {
        }
    };

    public static void requestMembershipStatus() {
        // Same request shape as the profile call, but the answer goes to the shared static
        // MEMBERSHIP_ANSWER, so every caller stores it the same way.
        HttpRequest req = new GetRequest("/api/user/membership/status");
        String token = HelperUtils.c(req.headers, "XX-Device-Type", "android");
        req.headers.put("User-Token", token);
        req.cacheMode = CacheMode.NO_CACHE;
        String url = req.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = HttpClientConfig.getInstance().baseUrl;
        }
        Context context = req.context;
        // As with the profile, network checking on with no network means no request and no stored
        // change.
        if (!NetworkChecker.isCheckEnabled() || NetworkChecker.isAvailable(context)) {
            req.prepare();
            LinkedHashMap<String, String> urlParamsMap = req.params.urlParamsMap;
            req.execute(MEMBERSHIP_ANSWER);
        }
    }

    @Override
    public final void retry() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // glassesHelper is null if initViews never ran, so the listener removal is guarded.
        GlassesHelper helper = glassesHelper;
        if (helper != null) {
            helper.removeListener(glassesListener);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; it only refreshes stored data, which the views pick up on the next
     * resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        requestUserProfile();
        requestMembershipStatus();
    }

    /** Signed out: the tab shows the signed-out state at once, as it does on resume. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        onFragmentResume();
    }
}
