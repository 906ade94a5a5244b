/*
 * Sets up an identity-check screen with no view model and an empty retry handler. onCreate styles
 * the status bar and wires the back button and the submit listener. It attaches two
 * AuthInputWatcher instances, one on the name input with code 0 and one on the identity input with
 * code 1, then colours the agreement label and gives it an empty click listener.
 */
package com.jaldavan.user.ui;

import I5.StatusBarSettings;

import app.loading.LoadingActivity;

import app.user.listener.AuthInputWatcher;
import app.user.listener.EmptyClickListener;
import app.user.listener.IdCheckSubmitListener;
import app.user.listener.UserAuthBackListener;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;

import user.databinding.UserAuthActivityBinding;

public class UserAuthActivity extends LoadingActivity<UserAuthActivityBinding, BaseViewModel> {
    /**
     * Passed to the name-input watcher; the identity-input watcher gets the literal 1, so these
     * codes tell the shared watcher type which field changed.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.user_auth_activity;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Returning null means this screen runs without any view model.
        return null;
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarSettings statusBar = StatusBarSettings.p(this);
        statusBar.d();
        statusBar.n(true);
        statusBar.i(R.color.white);
        statusBar.j(0.2f, true);
        statusBar.g();

        ((UserAuthActivityBinding) binding).backButton.setOnClickListener(new UserAuthBackListener(UserAuthActivity.this));

        ((UserAuthActivityBinding) binding).nameInput.addTextChangedListener(new AuthInputWatcher(UserAuthActivity.this, DEFAULT_CODE));
        ((UserAuthActivityBinding) binding).identityInput.addTextChangedListener(new AuthInputWatcher(UserAuthActivity.this, 1));

        ((UserAuthActivityBinding) binding).submitButton.setOnClickListener(new IdCheckSubmitListener(this));

        TextView textView = ((UserAuthActivityBinding) binding).agreementText;
        // The label is one string, so which part is highlighted is fixed by character offsets
        // below.
        String agreementText = "同意《实人认证服务通用协议》";

        SpannableString spannableString = new SpannableString(agreementText);

        ForegroundColorSpan color1Span = new ForegroundColorSpan(getResources().getColor(R.color.user_blue));
        // Start index 2 skips the two leading characters "同意", and the end is the full length, so
        // only the bracketed agreement title turns user_blue; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge uncoloured.
        spannableString.setSpan(color1Span, 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

        ((UserAuthActivityBinding) binding).agreementText.setOnClickListener(new EmptyClickListener());
    }
}
