/*
 * Dispatches the user center's controls from one listener type, with the action code given at
 * construction choosing a branch of onClick. Branches start screens through the held
 * UserCenterFragment, some only after its ensureLoggedIn check passes and others after
 * feature-flag or privacy checks. The sign-out branch hands the chosen item to a type-2
 * PhotoPickerCallback, whose onSelect does the sign-out.
 */
package com.jaldavan.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldavan.common.global.AppFeature;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.ui.AccountSecurityActivity;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.ui.UserInfoEditActivity;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;

import app.media.AppConfig;
import popup.PopupOptions;
import feature.CursorUtils;
import util.AppUtils;

/**
 * Action codes: 0 profile edit, 1 VIP, 2 guide, 3 history, 4 account security, 5 web page, 6
 * feedback, 7 sign-out choice (its first item signs out), 8 settings. Any other code reports glasses
 * status.
 */
public final class UserFragmentClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;
    public final int action;

    public UserFragmentClickListener(UserCenterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                UserCenterFragment userCenter = fragment;
                // Profile editing opens only when ensureLoggedIn returns true; a false result ends
                // the click here.
                if (userCenter.ensureLoggedIn()) {
                    userCenter.startActivity(new Intent(userCenter.getContext(), UserInfoEditActivity.class));
                    return;
                }
                return;
            case 1:
                UserCenterFragment userCenterVip = fragment;
                // One of the two payment feature flags must be on, and only then is ensureLoggedIn
                // called. VipActivity checks the same two flags again in onCreate and closes when
                // both are off.
                if ((CursorUtils.isFeatureEnabled(userCenterVip.requireContext(), AppFeature.DOMESTIC_PAYMENT) || CursorUtils.isFeatureEnabled(userCenterVip.requireContext(), AppFeature.PLAY_SUBSCRIPTION)) && userCenterVip.ensureLoggedIn()) {
                    userCenterVip.startActivity(new Intent(userCenterVip.getContext(), VipActivity.class));
                    return;
                }
                return;
            case 2:
                UserCenterFragment userCenterGuide = fragment;
                userCenterGuide.getClass();
                userCenterGuide.startActivity(new Intent(userCenterGuide.getContext(), GuideActivity.class));
                return;
            case 3:
                UserCenterFragment userCenterHistory = fragment;
                userCenterHistory.getClass();
                userCenterHistory.startActivity(new Intent(userCenterHistory.getContext(), HistoryActivity.class));
                return;
            case 4:
                UserCenterFragment userCenterProfile = fragment;
                if (userCenterProfile.ensureLoggedIn()) {
                    userCenterProfile.startActivity(new Intent(userCenterProfile.getContext(), AccountSecurityActivity.class));
                    return;
                }
                return;
            case 5:
                // Opens WebViewActivity at a fixed external address.
                WebViewActivity.start(fragment.getContext(), "https://www.vendor.example");
                return;
            case 6:
                UserCenterFragment userCenterFeedback = fragment;
                // Feedback is blocked until the privacy policy is agreed; after that, the path
                // /user/feedback goes to AppHelpers.x.
                if (!AppConfig.isPrivacyAgreed(userCenterFeedback.getContext())) {
                    AppUtils.showToast(userCenterFeedback.getContext(), "提交意见反馈需要先同意隐私政策");
                    return;
                } else {
                    androidx.fragment.app.AppHelpers.x("/user/feedback");
                    return;
                }
            case 7:
                UserCenterFragment userCenterAvatar = fragment;
                Context context = userCenterAvatar.getContext();
                PopupOptions popupOptions = new PopupOptions();
                Boolean trueValue = Boolean.TRUE;
                // The options set a shadow background and closing by back press or outside touch,
                // with no anchor, no animation set, no keyboard shift and no horizontal centering.
                popupOptions.anchorView = null;
                popupOptions.popupAnimation = null;
                popupOptions.hasShadowBg = trueValue;
                popupOptions.moveUpToKeyboard = false;
                popupOptions.centerHorizontal = false;
                popupOptions.dismissOnBackPressed = trueValue;
                popupOptions.dismissOnTouchOutside = trueValue;
                String title = userCenterAvatar.getString(R.string.select_your_avatar);
                // The two items come from op_camera and op_local under the select_your_avatar
                // title. The type-2 PhotoPickerCallback receives the choice, and in its default
                // branch index 0, the first item, signs out.
                String[] titles = {userCenterAvatar.getString(R.string.op_camera), userCenterAvatar.getString(R.string.op_local)};
                PhotoPickerCallback listener = new PhotoPickerCallback(2, userCenterAvatar);
                BottomListPopupView popupView = new BottomListPopupView(context);
                // The bottomPopupContainer lookup, title, items, callback and options are assigned
                // onto the popup view's fields before m() is called.
                popupView.r = (SmartDragLayout) popupView.findViewById(R.id.bottomPopupContainer);
                popupView.A = -1;
                popupView.n();
                popupView.x = title;
                popupView.y = titles;
                popupView.A = -1;
                popupView.z = listener;
                popupView.a = popupOptions;
                popupView.m();
                return;
            case 8:
                UserCenterFragment userCenterSettings = fragment;
                userCenterSettings.getClass();
                userCenterSettings.startActivity(new Intent(userCenterSettings.getContext(), SettingActivity.class));
                return;
            default:
                UserCenterFragment userCenterGlasses = fragment;
                // Any unmatched action code shows one of two toasts, depending on whether
                // glassesHelper sees connected glasses.
                boolean glassesConnected = userCenterGlasses.glassesHelper.isGlassesConnected();
                AppUtils.showToast(userCenterGlasses.getContext(), glassesConnected ? userCenterGlasses.getString(R.string.user_glasses_already_connected) : userCenterGlasses.getString(R.string.user_glasses_not_connected));
                return;
        }
    }
}
