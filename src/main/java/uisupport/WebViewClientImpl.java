package uisupport;

import android.webkit.WebViewClient;

/**
 * The page client of the in-app web screens (mode 0: AgentWebActivity, 1: WebViewActivity). Pages
 * load in place; AgentWeb itself hands links of other apps to the system.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final int mode;

    public WebViewClientImpl(int mode) {
        this.mode = mode;
    }
}
