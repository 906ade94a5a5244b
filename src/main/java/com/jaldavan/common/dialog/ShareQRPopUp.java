/*
 * Builds an invitation popup for the current user. j() reads the user id, username, stored user
 * JSON and avatar from AppConfig. It assembles a promotion link, renders it as a square QR bitmap,
 * loads the avatar, and shows an invitation line naming the user. The same bitmap goes to the
 * share button's ActionClickListener with code 11. The activity field has to be assigned before
 * j() runs because it is the context used for the size conversion.
 */
package com.jaldavan.common.dialog;

import app.media.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavan.common.R;
import com.jaldavan.common.bean.UserBean;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import app.click.ActionClickListener;
import util.DensityUtils;
import app.config.AppContextHolder;
import app.util7.ActivityStack;
import json.JsonUtils;

/**
 * 功能：邀请分享二维码弹窗
 */
public class ShareQRPopUp extends CenterPopupView {

    /**
     * Must be set by the caller before j() runs, since j() passes it to DensityUtils.dp2px.
     */
    public Activity activity;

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

    public ShareQRPopUp(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_qr_code;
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
        String username = AppConfig.getInstance().getUsername();
        String uid = AppConfig.getInstance().getUserId();
        String userInfo = AppConfig.getInstance().getUserInfo();
        UserBean userBean = (UserBean) JsonUtils.fromJson(UserBean.class,userInfo);
        String avatar = AppConfig.getInstance().getAvatar();
        // The stored avatar wins unless it is empty. If it is empty and the user JSON parsed into
        // a UserBean, that bean's avatar is used. If it is empty and parsing gave null, the empty
        // value is loaded.
        String headImage = TextUtils.isEmpty(avatar)&& userBean!=null? userBean.getAvatar() : avatar;
        // Only the username is URL-encoded; for example "a b" becomes "a%20b", while uid is
        // inserted unchanged.
        String s = "https://promo.example/extend/index_promote.html?uid=" + uid + "&user_name=" + Uri.encode(username);
        String source=s;

        ImageView imgQRCode = (ImageView) findViewById(R.id.img_qr_code);
        // 160dp is converted to pixels for the current screen density, for example 480 px at 3x.
        // The same value is used for both sides, so the QR code is square.
        int img_widht = DensityUtils.dp2px(activity, 160);
        Bitmap qrcode = ActivityStack.createQrBitmap( img_widht,img_widht, source);
        imgQRCode.setImageBitmap(qrcode);


        ImageView imgHead = (ImageView) findViewById(R.id.img_head);
        AppContextHolder.loadImage(imgHead,headImage);

        TextView tvYqm = findViewById(R.id.tv_yqm);
        // Reads "From: <username>'s invitation" in the app's Chinese text.
        tvYqm.setText("来自："+username+"的邀请");

        // The listener receives the same bitmap that is on screen, so the shared image matches the
        // one shown.
        findViewById(R.id.bt_share).setOnClickListener(new ActionClickListener(11,this,qrcode));
    }

}
