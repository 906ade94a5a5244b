/*
 * A clickable span for the user-agreement phrase. It opens WebViewActivity with the span's url
 * string and the agreement address from AppUrls, and unlike the privacy span it stores no
 * preference or dispatcher value.
 */
package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.config.AppUrls;

import com.jaldavan.common.ui.WebViewActivity;

/**
 * 用户协议可点击链接
 */
public final class UserAgreementSpan extends ClickableSpan {
    public final PrivacyDialog dialog;
    public final String url;

    public UserAgreementSpan(PrivacyDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {

        String url = AppUrls.getAgreementUrl(dialog.activity);
        WebViewActivity.startWithTitle(dialog.activity, this.url, url);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Without super, the default link colour and underline are dropped.
        textPaint.setUnderlineText(false);
    }
}
