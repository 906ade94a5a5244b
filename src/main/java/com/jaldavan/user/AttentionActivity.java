/*
 * Shows the fixed user_attention_activity layout at route /user/attention, with no binding, view
 * model or click handling.
 */
package com.jaldavan.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/attention")
public class AttentionActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_attention_activity);
    }
}
