/*
 * One click listener serves three controls on the account-removal request screen, and action picks
 * the behavior. Action 0 toggles agreement, 1 opens the agreement page, and any other value moves
 * on to phone verification.
 */
package removeaccount.listeners;

import user.databinding.TwoButtonBinding;

import android.content.Intent;
import android.view.View;

import app.config.AppUrls;

import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.ui.removeCount.ApplyRemoveAcountActivity;
import com.jaldavan.user.ui.removeCount.RemoveAcountPhoneVertifyActivity;

public final class ApplyRemoveAcountClickListener implements View.OnClickListener {

    public final int action;
    public final ApplyRemoveAcountActivity activity;
    public ApplyRemoveAcountClickListener(ApplyRemoveAcountActivity activity, int i) {

        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApplyRemoveAcountActivity activity = this.activity;
        switch (action) {
            case 0 -> {
                // Flipping agreed and reusing it keeps both buttons' selected state in step.
                // cancelButton is enabled only while agreed is true. For example, going from false
                // to true selects both buttons and enables cancel.
                activity.agreed ^= true;
                ((TwoButtonBinding) activity.binding).confirmButton.setSelected(activity.agreed);
                ((TwoButtonBinding) activity.binding).cancelButton.setSelected(activity.agreed);
                ((TwoButtonBinding) activity.binding).cancelButton.setEnabled(activity.agreed);
                return;
            }
            case 1 -> {
                int i = ApplyRemoveAcountActivity.mode;
                activity.getClass();

                // Opens WebViewActivity with a fixed title on AppUrls.withdrawUrl.
                WebViewActivity.startWithTitle(activity, "注销协议", AppUrls.withdrawUrl);

                return;
            }
        }
        int i2 = ApplyRemoveAcountActivity.mode;
        activity.getClass();
        // Any action other than 0 or 1 ends here.
        activity.startActivity(new Intent(activity, RemoveAcountPhoneVertifyActivity.class));
    }
}
