/*
 * Collects the current and the new phone number in two public inputs and passes the confirm tap to
 * ClickDispatcher with this activity. The screen is registered with EventBus from onCreate until
 * onDestroy and finishes on a BindSuccessEvent, which BindPhoneCodeActivity posts after a
 * successful change, so completing the code step also closes this screen.
 */
package com.jaldavan.user.ui;

import immersion.ImmersionBar;

import app.media.handler.EventBus;
import app.media.handler.Subscribe;

import bind.BindSuccessEvent;

import app.click.ClickDispatcher;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.user.R;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换手机
 */
public class ExchangePhoneActivity extends AppCompatActivity {
    public EditText oldPhoneInput;
    public EditText newPhoneInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // 修改状态栏的颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.base)
                .statusBarDarkFont(true)
                .init();
        // 设置显示布局
        setContentView(R.layout.user_exchange_phone_activity);

        oldPhoneInput = findViewById(R.id.phone_input);
        newPhoneInput = findViewById(R.id.new_phone_input);
        findViewById(R.id.confirm_view).setOnClickListener(new ClickDispatcher(17,this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so the bus holds no reference
        // to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccessEvent(BindSuccessEvent event) {
        finish();
    }
}
