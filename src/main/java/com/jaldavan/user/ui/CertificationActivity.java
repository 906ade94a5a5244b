/*
 * Shows the enterprise and personal certification states, and sends taps on the enterprise row,
 * the back view and the personal row to CertificationClickListener with indexes 0, 1 and 2. The
 * status views are found in onCreate, which runs before onResume. onResume parses the user JSON
 * from AppConfig again, so a state changed on another screen shows on return.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import config.AppConfig;

import json.JsonUtils;

import app.user.listener.CertificationClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;

/**
 * 账号认证
 */
public class CertificationActivity extends AppCompatActivity{
    public TextView enterpriseStatusView;
    public TextView personalStatusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_certification_activity);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(0.2f, true)
                .init();

        findViewById(R.id.enterprise_layout).setOnClickListener(new CertificationClickListener(this, 0));
        findViewById(R.id.back_view).setOnClickListener(new CertificationClickListener(this, 1));
        findViewById(R.id.personal_layout).setOnClickListener(new CertificationClickListener(this, 2));

        enterpriseStatusView = findViewById(R.id.enterprise_status_view);
        personalStatusView = findViewById(R.id.personal_status_view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserBean user = JsonUtils.fromJson(UserBean.class, AppConfig.getInstance().getUserInfo());
        // Is_qy here and Is_sm below use the same mapping: -1 is under review, 1 is certified, and
        // any other value, such as 0, is not certified.
        if (user.getIs_qy() == -1) {
            enterpriseStatusView.setText("审核中");
        }else if(user.getIs_qy() == 1){
            enterpriseStatusView.setText("已认证");
        }else{
            enterpriseStatusView.setText("未认证");
        }

        if (user.getIs_sm() == -1) {
            personalStatusView.setText("审核中");
        }else if(user.getIs_sm() == 1){
            personalStatusView.setText("已认证");
        }else{
            personalStatusView.setText("未认证");
        }
    }
}
