package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent X5 web view (com.tencent.smtt.sdk), which no registry serves: only what
 * this app calls. It holds a system android.webkit.WebView and hands each call on to it; the X5
 * core is never loaded here, so a stays false.
 */
public class WebView extends FrameLayout {

    // True only when the X5 core renders the page; this stand-in always uses the system view.
    public boolean a;
    // The system web view that does the work.
    public final android.webkit.WebView b_3;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.b_3 = new android.webkit.WebView(context);
        addView(this.b_3, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void setWebViewClient(t_2 client) {
        this.b_3.setWebViewClient(client);
    }

    public void loadUrl(String url) {
        this.b_3.loadUrl(url);
    }

    /** Destroys the system view after taking it out of this layout. */
    public void l() {
        removeView(this.b_3);
        this.b_3.destroy();
    }
}
