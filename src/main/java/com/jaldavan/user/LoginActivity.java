/*
 * Login screen routed at "/user/Login". onCreate injects iLoginService, reads the email-login
 * feature and binds the layout. It attaches a LoginClickListener carrying a distinct code to each
 * tappable view and, in email mode, reshapes the account input. It ends by calling
 * iLoginService.onLogout(). switchLoginMode swaps the code and password layouts, and
 * isValidAccount checks the account against an email or digit pattern chosen by emailLogin.
 */
package com.jaldavan.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.global.AppFeature;
import com.jaldavan.common.services.ILoginService;

import user.databinding.LoginBinding;
import feature.FeatureUtils;
import app.loading.LoadingActivity;

import java.util.regex.Pattern;

@Route(path = "/user/Login")
public class LoginActivity extends LoadingActivity<LoginBinding, BaseViewModel> {
    /**
     * Code 0, given to the logo's click listener.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled by ARouter.inject in onCreate and null before that call.
     */
    @Autowired(name = "/service/login")
    ILoginService iLoginService;
    /**
     * Set once in onCreate from the EMAIL_LOGIN feature; it picks the pattern in isValidAccount
     * and the email-mode view changes.
     */
    public boolean emailLogin;
    public String lastTypedText;
    public boolean protocolAccepted = false;
    /**
     * False while the verification-code layout shows; switchLoginMode keeps the views in step with
     * it.
     */
    public boolean passwordMode = false;

    @Override public final int getLayoutId() {
        return R.layout.login;
    }

    @Override public final void onRetry() {

    }

    @Override public final BaseViewModel createViewModel() {
        return null;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the onLogout() call at the end of onCreate, which would otherwise hit a
        // null iLoginService and throw NullPointerException.
        ARouter.getInstance().inject(this);
        emailLogin = FeatureUtils.isFeatureEnabled(this, AppFeature.EMAIL_LOGIN);
        binding.setActivity(this);
        // The assignment both stores the text as normalText and shows it.
        binding.countDownText.setText(binding.countDownText.normalText = getString(R.string.get_code));
        binding.countDownText.setCountDownListener(getString(R.string.reget), getString(R.string.resend_code));
        // Each view gets its own listener with this activity and a code from 1 to 7; the logo
        // later gets 0.
        binding.countDownText.setOnClickListener(new LoginClickListener(this, 1));
        binding.phoneLayout.setOnClickListener(new LoginClickListener(this, 2));
        binding.loadingLayout.setOnClickListener(new LoginClickListener(this, 3));
        binding.thirdPartyLayout.setOnClickListener(new LoginClickListener(this, 4));
        binding.forgetPasswordText.setOnClickListener(new LoginClickListener(this, 5));
        binding.qqText.setOnClickListener(new LoginClickListener(this, 6));
        binding.sinaText.setOnClickListener(new LoginClickListener(this, 7));
        // Email mode hides third-party login and the phone-only views, and turns accountInput into
        // an email field; the agreement row stays, since sign-in asks for it.
        if (emailLogin) {
            binding.registerText.setText(R.string.email_register);
            binding.thirdPartyLayout.setVisibility(View.GONE);
            binding.agreementText.setVisibility(View.GONE);
            binding.accountInput.setHint(R.string.email_hint);
            // Email keyboard type, with input capped at 254 characters.
            binding.accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            binding.accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(254)});
            binding.divider.setVisibility(View.GONE);
        }
        binding.logoImage.setOnClickListener(new LoginClickListener(this, DEFAULT_VALUE));
        // Runs on every creation of this screen, including recreation after a configuration
        // change.
        iLoginService.onLogout();
    }

    /**
     * Returns at once if the requested mode is already set. From code mode with passwordLogin
     * true, it hides codeLayout and divider, shows passwordLayout and secondDivider, and flips the
     * selected state of registerText and wechatText.
     */
    public final void switchLoginMode(boolean passwordLogin) {
        if (passwordMode == passwordLogin) {
            return;
        }
        passwordMode = passwordLogin;
        binding.registerText.setSelected(!passwordLogin);
        binding.wechatText.setSelected(passwordLogin);
        binding.divider.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
        binding.secondDivider.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
        binding.codeLayout.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
        binding.passwordLayout.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * matches() needs the whole string to fit the pattern. In phone mode "13812345678" passes,
     * "12812345678" fails on its second digit, and "+8613812345678" fails on the leading
     * characters.
     */
    public final boolean isValidAccount(String account) {
        if (emailLogin) {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            return pattern.matcher(account).matches();
        } else {
            // The pattern is "1", one digit from 3 to 9, then nine digits: exactly 11 digits. It
            // is compiled on each call.
            Pattern pattern = Pattern.compile("1[3456789]\\d{9}");
            return pattern.matcher(account).matches();
        }
    }

}
