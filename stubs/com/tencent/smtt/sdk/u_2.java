package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 SDK's holder of the web view whose context starts the core download check
 * (com.tencent.smtt.sdk), which no registry serves: only what this app reads, its web view.
 */
public final class u_2 {
    public final WebView b_3;

    public u_2(WebView webView) {
        this.b_3 = webView;
    }
}
