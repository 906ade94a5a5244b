/*
 * Shows a certification screen on a plain AppCompatActivity with its own setContentView and
 * status-bar styling. The back button and the action card share one VCertificationClickListener
 * type, told apart by codes 0 and 1. confirmPopup is declared but not assigned in this class.
 */
package com.jaldavan.user.ui;

import I5.StatusBarSettings;

import app.user.listener.VCertificationClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.user.R;
import com.lxj.xpopup.impl.ConfirmPopupView;

public class VCertificationActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public ConfirmPopupView confirmPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.v_certification_activity);
        StatusBarSettings statusBar = StatusBarSettings.p(this);
        statusBar.d();
        statusBar.n(true);
        statusBar.i(R.color.white);
        statusBar.j(0.2f, true);
        statusBar.g();

        findViewById(R.id.backButton).setOnClickListener(new VCertificationClickListener(VCertificationActivity.this, 0));
        findViewById(R.id.actionCard).setOnClickListener(new VCertificationClickListener(VCertificationActivity.this, 1));
    }
}
