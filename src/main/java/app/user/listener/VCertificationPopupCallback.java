/*
 * Handles the two buttons of the re-verification popup opened from VCertificationActivity. Both
 * methods close the popup held in activity.confirmPopup, which must be set beforehand. Confirm
 * opens MyCertificationActivity first.
 */
package app.user.listener;

import android.content.Intent;

import app.dialog.DialogCallback;
import app.dialog.DialogListener;
import com.jaldavan.user.MyCertificationActivity;
import com.jaldavan.user.ui.VCertificationActivity;

public final class VCertificationPopupCallback implements DialogListener, DialogCallback
{
    public final VCertificationActivity activity;

    public VCertificationPopupCallback(VCertificationActivity activity) {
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
