/*
 * Handles the two buttons of the enterprise re-verification popup. Both methods close the popup
 * stored in activity.confirmPopup, so that field must be set first. Confirm opens
 * ECertificationActivity before closing it.
 */
package app.user.listener;

import android.content.Intent;

import app.dialog.DialogCallback;
import app.dialog.DialogListener;
import com.jaldavan.user.ECertificationActivity;
import com.jaldavan.user.ui.EnterpriseCertificationActivity;

public final class EnterprisePopupCallback implements DialogListener, DialogCallback
{
    public final EnterpriseCertificationActivity activity;

    public EnterprisePopupCallback(EnterpriseCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.confirmPopup.b();
    }

    @Override
    public void onConfirm() {
        // 跳转企业认证
        activity.startActivity(new Intent(activity, ECertificationActivity.class));
        activity.confirmPopup.b();
    }

}
