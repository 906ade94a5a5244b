/*
 * Handles the dialog's agree button. It stores the consent flag in the "privacy" preferences and
 * closes the dialog, then, when a callback holder is set, lets the splash activity continue its
 * start-up flow.
 */
package app.privacy;

import android.view.View;

import app.adapter2.TypedHolder;
import app.util5.AppUtils;

import com.jaldavan.main.ui.SplashActivity;

public final class AgreeClickListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public AgreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        PrivacyDialog dialog = this.dialog;
        AppUtils.putPreference(dialog.activity, "privacy", "config_userprivacy_agree", true);
        dialog.dismiss();
        TypedHolder holder = dialog.callback;
        // With no callback set, the click only stores consent and closes the dialog. holder.target
        // is cast to SplashActivity, so any other target fails here.
        if (holder != null) {
            boolean launched = SplashActivity.launched;
            ((SplashActivity) holder.target).startAppFlow();
        }

    }
}
