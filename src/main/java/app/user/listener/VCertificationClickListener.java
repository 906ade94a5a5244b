package app.user.listener;

import android.content.Intent;
import android.view.View;

import json.JsonUtils;
import app.media.AppConfig;
import app.popup.PopupOptions;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.MyCertificationActivity;
import com.jaldavan.user.ui.VCertificationActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;
import util.AppUtils;

/**
 * Handles clicks on VCertificationActivity by the type fixed at construction. Type 0 parses the
 * stored user info JSON into a UserBean and checks its real-name verification status. Pending
 * shows a toast, already verified opens a confirm popup backed by VCertificationPopupCallback, and
 * anything else opens MyCertificationActivity. Every other type finishes the activity.
 */
public final class VCertificationClickListener implements View.OnClickListener {
    public final int type;
    public final VCertificationActivity activity;

    public VCertificationClickListener(VCertificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // 点击按钮 进入个人认证
                AppConfig.getInstance();
                // The status is taken from freshly parsed AppConfig user info on each click, not
                // from a field of the activity.
                UserBean user = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getUserInfo());
                // -1 means a submission awaits review and 1 means already verified. Any other
                // value, for example 0, opens MyCertificationActivity directly.
                if (user.getIs_sm() == -1) {
                    // 已提交数据
                    AppUtils.showToastWithAppContext("您提交的实名认证正在审核");

                } else if (user.getIs_sm() == 1) {
                    // 已经个人认证 弹窗重新认证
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
                    popupView.A = "您已完成实名认证，是否确认修改实名认证？";
                    popupView.B = "取消";
                    popupView.C = "确定";
                    popupView.t = new VCertificationPopupCallback(activity);
                    popupView.u = new VCertificationPopupCallback(activity);
                    popupView.a = dialog;
                    // This must be assigned before the popup is shown, because
                    // VCertificationPopupCallback closes it through activity.confirmPopup.
                    activity.confirmPopup=popupView;
                    popupView.m();
                } else {
                    // 跳转个人认证
                    activity.startActivity(new Intent(activity, MyCertificationActivity.class));
                }
                break;
            default:
                activity.finish();
                break;
        }
    }

}
