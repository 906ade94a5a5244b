/*
 * Handles the two buttons of the re-verification popup opened by AccountSecurityClickListener.
 * Both methods close the popup held in activity.confirmPopup, so that field must be set before
 * either runs. Confirm first opens MyCertificationActivity.
 */
package app.user.listener;

import android.content.Intent;

import app.dialog.DialogCallback;
import app.dialog.DialogListener;
import com.jaldavan.user.MyCertificationActivity;
import com.jaldavan.user.ui.AccountSecurityActivity;

public final class AccountSecurityPopupCallback implements DialogListener, DialogCallback
{
    public final AccountSecurityActivity activity;

    public AccountSecurityPopupCallback(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.confirmPopup.b();
    }

    @Override
    public void onConfirm() {
        // 跳转个人认证
        activity.startActivity(new Intent(activity, MyCertificationActivity.class));
        activity.confirmPopup.b();
    }
}
