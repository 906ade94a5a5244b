/*
 * Handles clicks on EnterpriseCertificationActivity by the type fixed at construction. Type 0
 * parses the stored user info JSON into a UserBean and branches on its enterprise verification
 * status. Pending shows a toast, already verified opens a confirm popup backed by
 * EnterprisePopupCallback, and anything else opens ECertificationActivity. Every other type
 * finishes the activity.
 */
package app.user.listener;

import android.content.Intent;
import android.view.View;

import json.JsonUtils;
import app.media.AppConfig;
import app.popup.PopupOptions;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.ECertificationActivity;
import com.jaldavan.user.ui.EnterpriseCertificationActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import util.AppUtils;

public final class EnterpriseClickListener implements View.OnClickListener {

    public final int type;
    public final EnterpriseCertificationActivity activity;

    public EnterpriseClickListener(EnterpriseCertificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // 点击按钮 进入企业认证
                AppConfig.getInstance();
                // The user is parsed again from AppConfig.getUserInfo() on every click rather than
                // taken from the activity.
                UserBean user = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getUserInfo());
                // -1 means a submission is under review and 1 means already verified. Other
                // values, such as 0, go straight to ECertificationActivity.
                if (user.getIs_qy() == -1) {
                    // 已提交数据
                    AppUtils.showToastWithAppContext("您提交的企业认证正在审核");

                } else if (user.getIs_qy() == 1) {
                    // 已经企业认证 弹窗重新认证
                    final PopupOptions dialog=new PopupOptions();
                    dialog.dismissOnBackPressed = Boolean.TRUE;
                    dialog.dismissOnTouchOutside = Boolean.FALSE;
                    dialog.autoOpenSoftInput = null;
                    dialog.autoFocusEditText = null;
                    dialog.hasShadowBg = Boolean.TRUE;
                    dialog.autoDismiss = false;
                    dialog.lightNavigationBar = false;
                    ConfirmPopupView popupView = new ConfirmPopupView(activity);
                    popupView.n();
                    popupView.z = "";
                    popupView.A = "您已完成企业认证，是否确认修改企业认证？";
                    popupView.B = "取消";
                    popupView.C = "确定";
                    popupView.t = new EnterprisePopupCallback(activity);
                    popupView.u = new EnterprisePopupCallback(activity);
                    popupView.a = dialog;
                    // This must be set before the popup is shown, since EnterprisePopupCallback
                    // closes it only through activity.confirmPopup.
                    activity.confirmPopup=popupView;
                    popupView.m();
                } else {
                    // 跳转企业认证
                    activity.startActivity(new Intent(activity, ECertificationActivity.class));
                }
                break;
            default:
                // Any type other than 0 finishes the activity.
                activity.finish();
                break;
        }

    }
}
