/*
 * Collects a phone number to bind and passes the next button's click to ClickDispatcher with this
 * activity; phoneInput is public, so code given the activity can reach it. The screen is
 * registered with EventBus from onCreate until onDestroy and finishes on a BindSuccessEvent, which
 * BindPhoneCodeActivity posts after a successful bind, so finishing the code step closes this
 * screen too.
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

import com.jaldavan.common.views.ShapeTextView;
import com.jaldavan.user.R;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends AppCompatActivity {
    public EditText phoneInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        // 改变状态栏的颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.base)
                .statusBarDarkFont(true)
                .init();

        setContentView(R.layout.user_bind_phone_activity);
        phoneInput = findViewById(R.id.phone_input);
        ((ShapeTextView) findViewById(R.id.next_button)).setOnClickListener(new ClickDispatcher(15,this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccessEvent(BindSuccessEvent event){
        finish();
    }
}
