/*
 * A clickable span for the privacy-policy phrase. On click it puts a user-click value into the
 * shared dispatcher and stores a "privacy_policy" flag in preferences. It then passes the span's
 * url string and the privacy address from AppUrls to WebViewActivity.startWithTitle.
 */
package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.config.AppUrls;
import app.dispatch.MultiTypeDispatcher;
import app.util5.AppUtils;

import com.jaldavan.common.ui.WebViewActivity;

/**
 * 隐私政策可点击链接
 */
public final class PrivacyPolicySpan extends ClickableSpan {
    public final PrivacyDialog dialog;
    public final String url;

    public PrivacyPolicySpan(PrivacyDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        MultiTypeDispatcher.getInstance().putValue("USER_CLICK", 1);
        PrivacyDialog privacyDialog = this.dialog;
        AppUtils.putPreference(privacyDialog.activity, "privacy", "privacy_policy", true);
        WebViewActivity.startWithTitle(privacyDialog.activity, this.url, AppUrls.getPrivacyUrl(privacyDialog.activity));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // super is not called, so ClickableSpan's default link colour and underline are not
        // applied. The colour comes from the separate span that applyLink adds.
        textPaint.setUnderlineText(false);
    }
}
