/*
 * Web page screen with a toolbar. It reads a url extra from the launching Intent and loads it into
 * an AgentWeb view that fills the web container. Key presses go to AgentWeb first, so back can
 * move through page history before the activity handles it. Pause, resume and destroy are
 * forwarded to AgentWeb's web lifecycle.
 */
package com.jaldavan.common.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jaldavan.common.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import uisupport.CustomWebSettings;
import uisupport.ToolbarNavListener;
import uisupport.WebChromeClientImpl;
import uisupport.WebViewClientImpl;

public class AgentWebActivity extends AppCompatActivity{
    public Toolbar toolbar;
    public TextView titleText;
    public AlertDialog alertDialog;
    public String url;
    public AgentWeb agentWeb;
    public LinearLayout webContainer;

    /**
     * Both clients are created when the activity is constructed, before onCreate, and are handed
     * to the AgentWeb builder there.
     */
    public final WebViewClientImpl webViewClient = new WebViewClientImpl(0);
    public final WebChromeClientImpl webChromeClient = new WebChromeClientImpl(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_agentweb_layout);
        webContainer = findViewById(R.id.web_container);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // The toolbar's built-in title is cleared. titleText is a separate TextView taken from the
        // layout.
        toolbar.setTitle("");
        titleText = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Shows the up arrow. The click is handled by the ToolbarNavListener attached just
            // below.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new ToolbarNavListener(this));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("loadType"))) {
            getIntent().getStringExtra("loadType");
        }

        // url stays null when the extra is missing or empty, and the go call below then loads an
        // empty string instead.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }
        long examineTime = System.currentTimeMillis();

        // LayoutParams(-1, -1) is MATCH_PARENT in both directions. go() starts loading as soon as
        // the chain finishes. ASK makes AgentWeb prompt before a link is opened in another app,
        // and interceptUnkownUrl keeps unhandled URL schemes from being launched.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new CustomWebSettings())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(TextUtils.isEmpty(url) ? "" : url);

        // Logs the milliseconds spent building AgentWeb and starting the load.
        Log.i("Info", "init used time:" + (System.currentTimeMillis() - examineTime));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // agentWeb is used without a null check, so this relies on onCreate having built it.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example going back a page. Only when it returns
        // false does the default handling run, which finishes the activity on back.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // The web view pauses before the activity, and in onResume it resumes before the activity.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the request and result codes, then defers to the default handling.
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }


}
