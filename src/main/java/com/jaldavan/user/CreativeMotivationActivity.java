/*
 * Shows a motivation screen at route /user/MyCertification. onCreate fills the score and follower
 * counts from the intent extras, which default to "100" and "0". It also registers this activity
 * as the click listener on four cards and the back icon. onClick opens a titled web page at
 * AppUrls.videoUrl with a type query for each card, and finishes on back.
 */
package com.jaldavan.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.ui.WebViewActivity;

import app.config.AppUrls;

@Route(path = "/user/MyCertification")
public class CreativeMotivationActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_create_motivation_activity);
        I5.StatusBarSettings statusBar = I5.StatusBarSettings.p(this);
        statusBar.d();
        statusBar.g();
        ((TextView) findViewById(R.id.score)).setText(getIntent().getExtras().getString("score","100"));
        ((TextView) findViewById(R.id.byfollows)).setText(getIntent().getExtras().getString("byfollows","0"));
        View v1,v2,v3,v4;
        v1=findViewById(R.id.card1);
        v1.setOnClickListener(this);
        v2=findViewById(R.id.card2);
        v2.setOnClickListener(this);
        v3=findViewById(R.id.card3);
        v3.setOnClickListener(this);
        v4=findViewById(R.id.card4);
        v4.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        // The id is compared in an if-chain, so a click from any view not registered in onCreate
        // falls through and does nothing.
        int id = v.getId();
        if (id == R.id.card1) {
            // The query value is the card number minus one, so card1 gives type=0 and card4 gives
            // videoUrl + "?type=3". All four cards share the same title.
            WebViewActivity.startWithTitle(this, "权益介绍", AppUrls.videoUrl + "?type=0");
        } else if (id == R.id.card2) {
            WebViewActivity.startWithTitle(this, "权益介绍", AppUrls.videoUrl + "?type=1");
        } else if (id == R.id.card3) {
            WebViewActivity.startWithTitle(this, "权益介绍", AppUrls.videoUrl + "?type=2");
        } else if (id == R.id.card4) {
            WebViewActivity.startWithTitle(this, "权益介绍", AppUrls.videoUrl + "?type=3");
        } else if (id == R.id.img_back) {
            finish();
        }
    }
}
