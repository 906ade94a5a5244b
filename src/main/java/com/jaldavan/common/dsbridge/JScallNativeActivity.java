/*
 * Screen routed at "/user/JScallNativeActivity". It loads the "url" intent extra into a DWebView
 * and exposes a WebJsBridge object to the page's JavaScript under the name "yfyvideo". Page loads
 * go through the BridgeWebView client created in the constructor. The status bar is styled with
 * theme_color before the web view is set up. onDestroy clears the view's history and form data
 * inside a try block, so a cleanup failure is printed instead of propagating.
 */
package com.jaldavan.common.dsbridge;

import I5.StatusBarSettings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.R;

import web.bridge.WebJsBridge;
import web.bridge.BridgeWebView;

import wendu.dsbridge.DWebView;

@Route(path = "/user/JScallNativeActivity")
public class JScallNativeActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate finds it in the layout, which is why onDestroy checks it before
     * cleanup.
     */
    public DWebView webView;
    public final BridgeWebView webClient;

    public JScallNativeActivity() {
        this.webClient = new BridgeWebView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Falls back to an empty string when the extras bundle has no "url" key.
        String url = getIntent().getExtras().getString("url", "");
        setContentView(R.layout.activity_jscall_native);
        StatusBarSettings mImmersionBar = StatusBarSettings.p(this);

        int color = ContextCompat.getColor(mImmersionBar.a, R.color.theme_color);
        mImmersionBar.h.a = color;
        mImmersionBar.i(R.color.theme_color);
        mImmersionBar.d();
        mImmersionBar.a();
        mImmersionBar.g();
        this.webView = (DWebView) this.findViewById(R.id.dwebview);
        // This static switch applies to every WebView in the app process, not only this one.
        DWebView.setWebContentsDebuggingEnabled(false);
        // Page scripts reach the bridge's methods through the namespace "yfyvideo", so renaming it
        // breaks existing pages.
        this.webView.addJavascriptObject(new WebJsBridge(), "yfyvideo");
        this.webView.setWebViewClient(this.webClient);
        this.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Catches any Throwable, so an error during cleanup is printed rather than thrown out of
        // onDestroy.
        try {
            if (this.webView != null) {
                if (this.webView.a) {
                    throw null;
                }

                this.webView.b_3.clearHistory();
                if (this.webView.a) {
                    throw null;
                }

                this.webView.b_3.clearFormData();
                this.webView.l();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
