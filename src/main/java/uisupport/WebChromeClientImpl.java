package uisupport;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaldavan.common.ui.AgentWebActivity;
import com.jaldavan.common.ui.WebViewActivity;

/**
 * The browser client of the in-app web screens: shows the page's title in the screen's title bar
 * (mode 0: AgentWebActivity; 1: WebViewActivity, unless it was opened with a title of its own).
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final Activity host;
    public final int mode;

    public WebChromeClientImpl(Activity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (mode == 0) {
            AgentWebActivity activity = (AgentWebActivity) host;
            if (activity.titleText != null) {
                activity.titleText.setText(title);
            }
        } else {
            WebViewActivity activity = (WebViewActivity) host;
            if (TextUtils.isEmpty(activity.title) && activity.titleView != null) {
                activity.titleView.setTitle(title);
            }
        }
    }
}
