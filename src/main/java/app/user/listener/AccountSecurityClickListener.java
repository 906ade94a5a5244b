/*
 * One listener class serves several buttons of AccountSecurityActivity, choosing its action from
 * the type fixed at construction. Type 0 checks the user's real-name verification status. Pending
 * shows a toast, already verified opens a confirm popup backed by AccountSecurityPopupCallback,
 * and anything else opens MyCertificationActivity. Types 1 and 2 open the phone change and phone
 * binding screens, and every other type opens the account removal request screen.
 */
package app.user.listener;

import android.content.Intent;
import android.view.View;

import app.popup.PopupOptions;
import com.jaldavan.user.MyCertificationActivity;
import com.jaldavan.user.ui.AccountSecurityActivity;
import com.jaldavan.user.ui.BindPhoneActivity;
import com.jaldavan.user.ui.ExchangePhoneActivity;
import com.jaldavan.user.ui.removeCount.ApplyRemoveAcountActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import util.AppUtils;

public final class AccountSecurityClickListener implements View.OnClickListener {

    /**
     * Values other than 0, 1 and 2, for example 3, all reach the default branch and open
     * ApplyRemoveAcountActivity.
     */
    public final int type;
    public final AccountSecurityActivity activity;

    public AccountSecurityClickListener(AccountSecurityActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            // getIs_sm() is read from the activity's user up to twice. -1 means a submission is
            // under review and 1 means already verified. Any other value, such as 0, goes straight
            // to MyCertificationActivity.
            case 0:
                //个人认证
                if (activity.user.getIs_sm() == -1) {
                    // 已提交数据
                    AppUtils.showToastWithAppContext("您提交的实名认证正在审核");

                } else if (activity.user.getIs_sm() == 1) {
                    // 已经个人认证 弹窗重新认证
                    final PopupOptions dialog=new PopupOptions();
                    dialog.dismissOnBackPressed = Boolean.TRUE;
                    dialog.dismissOnTouchOutside = Boolean.FALSE;
                    dialog.autoOpenSoftInput = null;
                    dialog.autoFocusEditText = null;
                    dialog.hasShadowBg = Boolean.TRUE;
                    // autoDismiss is false, and both popup callbacks close the popup themselves
                    // through activity.confirmPopup.
                    dialog.autoDismiss = false;
                    dialog.lightNavigationBar = false;
                    ConfirmPopupView popupView = new ConfirmPopupView(activity);
                    popupView.n();
                    popupView.z = "";
                    popupView.A = "您已完成实名认证，是否确认修改实名认证？";
                    popupView.B = "取消";
                    popupView.C = "确定";
                    // The same callback class fills both slots. Its onConfirm opens
                    // MyCertificationActivity and then closes the popup, while its onCancel only
                    // closes it.
                    popupView.t = new AccountSecurityPopupCallback(activity);
                    popupView.u = new AccountSecurityPopupCallback(activity);
                    popupView.a = dialog;
                    // This must be stored before the popup is shown, because
                    // AccountSecurityPopupCallback reaches the popup only through
                    // activity.confirmPopup.
                    activity.confirmPopup=popupView;
                    popupView.m();
                } else {
                    // 跳转个人认证
                    activity.startActivity(new Intent(activity, MyCertificationActivity.class));
                }

                break;
            case 1:
                activity.startActivity(new Intent(activity, ExchangePhoneActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, BindPhoneActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, ApplyRemoveAcountActivity.class));
                break;
        }

    }
}
