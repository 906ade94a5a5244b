/*
 * Binds the login screen and runs its two click actions. The constructor asks
 * ViewDataBinding.mapBindings for 25 views, the root plus those listed in sViewsWithIds, and hands
 * them to LoginBinding; it then creates two ClickListener callbacks and marks the binding dirty.
 * executeBindings attaches the callbacks to the clear icon and the login button once it sees the
 * invalidate bit, and onClick routes each click by source id to the LoginActivity held in
 * activity. A login click checks the form, shows a loading state and posts one of three sign-in
 * requests. SignInAnswer then stores the result and closes the screen.
 */
package user.databinding;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jaldavan.base.loadsir.LoadingCallback;
import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.R;
import com.zhouyou.http.cache.model.CacheMode;
import network.HttpConfig;
import app.loadsir.LoadSirHelper;
import network.NetworkStatus;
import request.ApiPostRequest;
import request.ApiRequest;
import util.AppUtils;

import java.util.LinkedHashMap;
import callback.ResultCallback;
import com.zhouyou.http.exception.ApiException;
import com.jaldavan.common.bean.CommonBean;
import com.google.gson.JsonObject;
import app.media.handler.EventBus;
import app.prefs.PreferenceUtils;
import event.LoginSuccessEvent;
import session.SessionManager;

/**
 * Implements ClickHandler so that the two ClickListener instances can call back into onClick with
 * their source id.
 */
public final class LoginActivityBinding extends LoginBinding implements ClickHandler {

    /**
     * Maps view ids to slots 3 to 24 of the array that mapBindings fills. Slots 0 to 2 (the root,
     * clearPhoneIcon and loginButton) are not listed here. Each value must be unique.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_login, 3);
        sViewsWithIds.put(R.id.iv_user_head, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.line_1, 6);
        sViewsWithIds.put(R.id.ll_phone, 7);
        sViewsWithIds.put(R.id.divider_phone, 8);
        sViewsWithIds.put(R.id.tv_phone_label, 9);
        sViewsWithIds.put(R.id.agreement_text, 10);
        sViewsWithIds.put(R.id.account_input, 11);
        sViewsWithIds.put(R.id.code_layout, 12);
        sViewsWithIds.put(R.id.edit_phone_input, 13);
        sViewsWithIds.put(R.id.btn_send_mobile_code, 14);
        sViewsWithIds.put(R.id.ll_agreement, 15);
        sViewsWithIds.put(R.id.divider_email, 16);
        sViewsWithIds.put(R.id.edit_account_text, 17);
        sViewsWithIds.put(R.id.ll_password, 18);
        sViewsWithIds.put(R.id.divider_password, 19);
        sViewsWithIds.put(R.id.edit_password_input, 20);
        sViewsWithIds.put(R.id.iv_clear_account, 21);
        sViewsWithIds.put(R.id.panel_bottom, 22);
        sViewsWithIds.put(R.id.password_layout, 23);
        sViewsWithIds.put(R.id.iv_logo, 24);
    }
    // Bit 1 is set by setActivity, bit 2 by invalidateAll.
    public long mDirtyFlags = -1L;
    /**
     * Attached to loginButton and reports source id 2; it is created once in the constructor.
     */
    @Nullable
    public final ClickListener mCallback2;
    /**
     * Attached to clearPhoneIcon and reports source id 1.
     */
    @Nullable
    public final ClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 25-slot array. That length must cover the highest
     * index in sViewsWithIds (24) plus one.
     */
    public LoginActivityBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    /**
     * The casts must match the view type at each slot in the inflated layout, or a
     * ClassCastException is thrown here. The argument order must follow LoginBinding's constructor
     * parameters.
     */
    private LoginActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[24], (LinearLayout) bindings[18],
                (ImageView) bindings[1], (Button) bindings[19], (EditText) bindings[13],
                (LinearLayout) bindings[12], (CountDownTextView) bindings[14], (TextView) bindings[10],
                (TextView) bindings[17], (Button) bindings[2], (EditText) bindings[11], (EditText) bindings[16],
                (LinearLayout) bindings[15], (FrameLayout) bindings[4], (TextView) bindings[5],
                (View) bindings[6], (FrameLayout) bindings[7], (TextView) bindings[8], (View) bindings[9],
                (TextView) bindings[20], (TextView) bindings[21], (LinearLayout) bindings[22],
                (FrameLayout) bindings[23]);
        // These views are already mapped, so their binding tags are no longer needed for lookup.
        this.clearPhoneIcon.setTag(null);
        this.loginButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the rebind it requests sets them
        // on the views.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets bit 2, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags rather than OR-ing into them, so a pending
            // setActivity bit is overwritten; executeBindings acts only on bit 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 carries the activity; any other id is rejected with false.
        if (1 == variableId) {
            setActivity((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(@Nullable LoginActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // counts as a new pending rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate bit sets up the listeners. A setActivity call alone (bit 1) leaves
        // the views as they are, because the listeners read activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearPhoneIcon.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
        }
    }

    // Source 1 closes the screen, source 2 validates the form and sends the login request.
    @Override
    public final void onClick(int sourceId) {
        // Ids other than 1 and 2 fall through and do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                LoginActivity activity = this.activity;
                if (activity != null) {
                    // The account is read from the activity's own binding rather than from this
                    // object's fields. Trimming keeps leading and trailing spaces away from
                    // isValidAccount.
                    String account = ((LoginBinding) activity.binding).accountInput.getText().toString().trim();
                    if (!activity.isValidAccount(account)) {
                        AppUtils.showToast(activity.getApplicationContext(),
                                activity.getString(activity.emailLogin ? 2131952186 : 2131952187));
                        return;
                    }
                    // This check and the fast-click check run before the loading state starts, so
                    // their early returns need no showSuccess.
                    if (!activity.protocolAccepted) {
                        AppUtils.showToast(activity.getApplicationContext(), activity.getString(2131952172));
                        return;
                    }
                    // A rapid repeat tap gets a toast instead of sending a second request.
                    if (FastClickUtil.isFastClick()) {
                        AppUtils.showToast(activity.getApplicationContext(), activity.getString(2131952197));
                        return;
                    }
                    // Loading UI is attached to the login button. From here on, each early exit
                    // and the offline path call showSuccess to leave that state.
                    activity.setLoadSir(((LoginBinding) activity.binding).loginButton);
                    LoadSirHelper loadService = activity.loadService;
                    if (loadService != null) {
                        loadService.showCallback(LoadingCallback.class);
                    }
                    // passwordMode picks the request: password sign-in by mobile number, or
                    // otherwise code sign-in by email or phone, depending on emailLogin.
                    if (activity.passwordMode) {
                        String password = ((LoginBinding) activity.binding).passwordInput.getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            activity.showSuccess();
                            AppUtils.showToast(activity.getApplicationContext(), activity.getString(2131952190));
                            return;
                        }
                        // Example: account 5551234 with password abc posts mobile=5551234 and
                        // password=abc to this path.
                        ApiRequest request = new ApiPostRequest("/api/user/public/mobileLogin");
                        request.headers.put("XX-Device-Type", "android");
                        request.params.put("mobile", account);
                        request.params.put("password", password);
                        // Sign-in answers must not come from a cache, so each tap reaches the
                        // server.
                        request.cacheMode = CacheMode.NO_CACHE;
                        String baseUrl = request.baseUrl;
                        if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                            String defaultBaseUrl = HttpConfig.getInstance().baseUrl;
                        }
                        Context context = request.context;
                        // When the network check is enabled and reports no connection, the request
                        // is never sent and the loading state is dropped without a toast.
                        if (!NetworkStatus.isCheckEnabled() || NetworkStatus.isAvailable(context)) {
                            request.build();
                            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                            // A new SignInAnswer is made for each request and holds the activity
                            // until the answer arrives.
                            request.execute(new SignInAnswer(activity));
                        } else {
                            activity.showSuccess();
                        }
                    } else {
                        // For both email and phone sign-in, the code is read from phoneInput.
                        String code = ((LoginBinding) activity.binding).phoneInput.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            activity.showSuccess();
                            AppUtils.showToast(activity.getApplicationContext(), activity.getString(2131952177));
                            return;
                        }
                        if (activity.emailLogin) {
                            // Email code sign-in sends the account as email together with the
                            // code.
                            ApiRequest request = new ApiPostRequest("/api/user/public/emailLoginCode");
                            request.headers.put("XX-Device-Type", "android");
                            request.params.put("email", account);
                            request.params.put("code", code);
                            request.cacheMode = CacheMode.NO_CACHE;
                            String baseUrl = request.baseUrl;
                            if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                                String defaultBaseUrl = HttpConfig.getInstance().baseUrl;
                            }
                            Context context = request.context;
                            if (!NetworkStatus.isCheckEnabled() || NetworkStatus.isAvailable(context)) {
                                request.build();
                                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                                request.execute(new SignInAnswer(activity));
                            } else {
                                activity.showSuccess();
                            }
                        } else {
                            // Phone code sign-in uses the parameter names phone and
                            // verification_code.
                            ApiRequest request = new ApiPostRequest("/api/user/public/xxlogin");
                            request.headers.put("XX-Device-Type", "android");
                            request.params.put("phone", account);
                            request.params.put("verification_code", code);
                            request.cacheMode = CacheMode.NO_CACHE;
                            String baseUrl = request.baseUrl;
                            if (baseUrl != null && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                                String defaultBaseUrl = HttpConfig.getInstance().baseUrl;
                            }
                            Context context = request.context;
                            if (!NetworkStatus.isCheckEnabled() || NetworkStatus.isAvailable(context)) {
                                request.build();
                                LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                                request.execute(new SignInAnswer(activity));
                            } else {
                                activity.showSuccess();
                            }
                        }
                    }
                }
            }
        } else {
            // The close action needs only finish, so the plain Activity type is enough here.
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * A sign-in answer (by code, password or WeChat QR code): the screen leaves its loading state
     * and the answer is handled as every API answer is. Signed in ({token, user}), the token and
     * the user are kept in "personal_center", where the app reads them, the screens hear of it and
     * the login screen closes; a failure is shown.
     */
    public static final class SignInAnswer extends ResultCallback<String> {
        /**
         * Held for the life of the request; the success path and the error path both call
         * showSuccess on it first.
         */
        private final LoginActivity activity;

        public SignInAnswer(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String body) {
            // Loading ends before parsing, so it also ends when the data turns out to be null.
            activity.showSuccess();
            // When the extracted data is null, nothing is stored and the screen stays open.
            JsonObject data = request.HttpRequest.dataOf(CommonBean.handleCommonData(body));
            if (data == null) {
                return;
            }
            Context context = activity.getApplicationContext();
            // The answer must carry a token and a user object; getAsString on a missing token
            // throws before any preference is written.
            PreferenceUtils.putPreference(context, "personal_center", "sso_tk", data.get("token").getAsString());
            keepUser(context, data.getAsJsonObject("user"));
            // The token and user are written first, then the session is initialised and the event
            // posted, and the screen closes last.
            SessionManager.init();
            EventBus.getDefault().post(new LoginSuccessEvent());
            activity.finish();
        }

        /**
         * Keeps the signed-in user's profile, as an answer gives it (sign-in, profile saved, number
         * bound), in "personal_center", where the app reads it.
         */
        public static void keepUser(Context context, JsonObject user) {
            // The whole object is kept as JSON text and then selected fields are kept on their
            // own. The id is required: a missing id makes getAsString throw after user_info has
            // been written.
            PreferenceUtils.putPreference(context, "personal_center", "user_info", user.toString());
            PreferenceUtils.putPreference(context, "personal_center", "userId", user.get("id").getAsString());
            PreferenceUtils.putPreference(context, "personal_center", "avatar", text(user, "avatar"));
            PreferenceUtils.putPreference(context, "personal_center", "mobile", text(user, "mobile"));
            PreferenceUtils.putPreference(context, "personal_center", "username", text(user, "user_nickname"));
        }

        /**
         * A missing or JSON-null field becomes an empty string; for example, {"avatar":null} gives
         * "".
         */
        private static String text(JsonObject user, String field) {
            return user.has(field) && !user.get(field).isJsonNull() ? user.get(field).getAsString() : "";
        }

        @Override
        public void onError(ApiException e) {
            // An error ends the loading state and shows the exception message; nothing is stored.
            activity.showSuccess();
            AppUtils.showToast(activity.getApplicationContext(), e.getMessage());
        }
    }
}
