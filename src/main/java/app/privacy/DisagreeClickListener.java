/*
 * Handles the disagree button: it closes the privacy dialog without writing any preference, then,
 * if a callback holder is set, starts the splash activity's app flow just as agreeing does.
 */
package app.privacy;

import android.view.View;

import app.adapter2.TypedHolder;

import com.jaldavan.main.ui.SplashActivity;

public final class DisagreeClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public DisagreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PrivacyDialog dialog = this.dialog;
        dialog.dismiss();
        TypedHolder typedHolder = dialog.callback;
        // A holder whose target is not a SplashActivity fails at the cast.
        if (typedHolder != null) {
            boolean launched = SplashActivity.launched;
            ((SplashActivity) typedHolder.target).startAppFlow();
        }
    }
}
