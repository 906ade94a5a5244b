/*
 * Shows a centered promotional popup whose image and target link are read from the "settings"
 * preferences. j() loads the image when a link is stored, then gives the close button a
 * ClickDispatcher with code 20 and the image an ActionClickListener with code 10 and the stored
 * target link. Both listeners receive this popup.
 */
package com.jaldavan.common.dialog;

import app.media.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jaldavan.common.R;
import com.jaldavan.main.ui.MainActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import app.config.AppContextHolder;
import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.util5.AppUtils;
import app.util7.ActivityStack;

/**
 * 功能：活动红包弹窗
 */
public class RedPacketPopUp extends CenterPopupView {

    public MainActivity activity;

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    public RedPacketPopUp(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_red_packet;
    }
    @Override
    public int getPopupWidth() {
        return 0;
    }
    @Override
    public int getPopupHeight() {
        return 0;
    }

    @Override
    public void j() {
        Activity lastActivity = (Activity) ActivityStack.activities.lastElement();

        ImageView ivActivity = findViewById(R.id.iv_activity);
        // Both preference reads default to an empty string when the key is missing.
        String activity_image_url = (String) AppUtils.getPreference(AppConfig.getInstance().getContext(), "settings", "activity_image_url", "");
        String activity_url = (String) AppUtils.getPreference(AppConfig.getInstance().getContext(), "settings", "activity_url", "");
        // With no stored image link, the view keeps whatever image the dialog_red_packet layout
        // gives it.
        if (!TextUtils.isEmpty(activity_image_url)) {
            AppContextHolder.loadImageWithPlaceholder(ivActivity, R.drawable.ic_image_large, activity_image_url);
        }
        ImageView ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new ClickDispatcher(20,this));
        // activity_url is handed over even when empty, because only the image link is checked
        // above.
        ivActivity.setOnClickListener(new ActionClickListener( 10,this,activity_url));
    }

}
