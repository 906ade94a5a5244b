/*
 * Web page screen started with a url and an optional title extra. It styles the status bar, loads
 * the url into AgentWeb inside the layout's container with the progress indicator turned off, and
 * shows the title in a TitleView when one is given. Back presses first go back through web
 * history, and pause, resume and destroy are forwarded to AgentWeb.
 */
package com.jaldavan.common.ui;

import I5.StatusBarSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.common.R;
import com.jaldavan.common.views.TitleView;
import com.just.agentweb.AgentWeb;

import uisupport.WebChromeClientImpl;
import uisupport.WebViewClientImpl;

public class WebViewActivity extends AppCompatActivity{
    public TitleView titleView;
    public String url;
    public String title;
    public AgentWeb agentWeb;

    /**
     * Passes only the url, so the TitleView keeps the title from its layout.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public final WebViewClientImpl webViewClient = new WebViewClientImpl(1);
    public final WebChromeClientImpl webChromeClient = new WebChromeClientImpl(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar settings are applied before setContentView and use the common_bg_color
        // resource.
        StatusBarSettings statusBar = StatusBarSettings.p(this);
        statusBar.d();
        statusBar.n(true);
        statusBar.i(R.color.common_bg_color);
        statusBar.j(0.2f, true);
        statusBar.g();
        setContentView(R.layout.common_webview_layout);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.titleView);
        // go(url) starts loading at once, and a missing url extra is passed on as null.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.webContainer), new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // Without a title extra, the TitleView keeps the title set in its layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setTitle(title);
        }
    }

    @Override
    public final void onDestroy() {
        // Teardown errors are caught and printed so that super.onDestroy still runs.
        try {
            agentWeb.clearWebCache();
            agentWeb.getWebLifeCycle().onDestroy();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // back() returns true when AgentWeb went back a page. Only when it returns false does the
        // activity handle back and close.
        boolean back = agentWeb.back();
        if (!back) {
            super.onBackPressed();
        }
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


}
