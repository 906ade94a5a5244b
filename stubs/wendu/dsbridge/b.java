package wendu.dsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for DSBridge's completion handler (wendu.dsbridge), which no registry serves: answers
 * one page call by running the page's callback function with {"code":0,"data":value}.
 */
public final class b implements a_2 {
    private final DWebView webView;
    // The name of the page's callback function, or null when the page wants no answer.
    private final String callback;

    b(DWebView webView, String callback) {
        this.webView = webView;
        this.callback = callback;
    }

    @Override
    public void a(Object value) {
        if (callback == null) {
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 0);
            answer.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            return;
        }
        // The callback is called once, then removed from the page.
        webView.runJs("window." + callback + "&&window." + callback + "(" + answer + ");delete window." + callback + ";");
    }
}
