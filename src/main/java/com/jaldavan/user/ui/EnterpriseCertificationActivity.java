/*
 * Shows the enterprise certification instructions, and sends taps on the upload and back views to
 * EnterpriseClickListener with indexes 0 and 1.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import app.user.listener.EnterpriseClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.user.R;
import com.lxj.xpopup.impl.ConfirmPopupView;

/**
 * 企业认证
 */
public class EnterpriseCertificationActivity extends AppCompatActivity {
    public ConfirmPopupView confirmPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White status bar with dark icons, set after the layout.
        setContentView(R.layout.user_enterprise_certification2_activity);
        // 修改状态栏的背景颜色
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.2f, true)
                .init();

        // 注册点击监听
        findViewById(R.id.upload_view).setOnClickListener(new EnterpriseClickListener(this, 0));
        // 注册点击监听
        findViewById(R.id.back_view).setOnClickListener(new EnterpriseClickListener(this, 1));

        // 设置内容
        TextView contentView = findViewById(R.id.content_view);
        String text = this.getString(R.string.enterprise_share);
        // The enterprise_share string is passed as the format argument of enterprise_share_tip, so
        // it appears wherever that template places its argument.
        contentView.setText(this.getString(R.string.enterprise_share_tip, text));
    }
}
