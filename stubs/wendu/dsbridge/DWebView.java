package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for DSBridge's web view (wendu.dsbridge), which no registry serves: only what this app
 * calls. Objects added with addJavascriptObject are reached from the page through one interface,
 * "_dsbridge": _dsbridge.call("namespace.method", '{"data":...,"_dscbstub":"callbackName"}') runs
 * the object's @JavascriptInterface method (Object data, a_2 handler), and the handler answers the
 * named callback through evaluateJavascript; a method of data alone answers in the call's result.
 */
public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_3.getSettings().setJavaScriptEnabled(true);
        b_3.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Makes object's JS-callable methods reachable as namespace.method ("" for no namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Runs script in the page on the main thread. */
    void runJs(String script) {
        mainHandler.post(() -> b_3.evaluateJavascript(script, null));
    }

    /** The one object that the page calls; it hands each call on to the added object. */
    public final class Bridge {

        @JavascriptInterface
        public String call(String method, String argsJson) {
            int dot = method.lastIndexOf('.');
            String namespace = dot < 0 ? "" : method.substring(0, dot);
            String name = method.substring(dot + 1);
            Object target = objects.get(namespace);
            Object data = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argsJson == null ? "{}" : argsJson);
                data = args.opt("data");
                callback = args.optString("_dscbstub", null);
            } catch (Exception ignored) {
                // Arguments that are not JSON reach the method as null data.
            }
            if (target != null) {
                for (Method candidate : target.getClass().getMethods()) {
                    Class<?>[] types = candidate.getParameterTypes();
                    if (!candidate.getName().equals(name) || !candidate.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    try {
                        if (types.length == 2 && types[1] == a_2.class) {
                            candidate.invoke(target, data, new b(DWebView.this, callback));
                            return "{\"code\":0}";
                        }
                        // A synchronous method (data only) answers in the call's own result.
                        if (types.length == 1) {
                            return new JSONObject().put("code", 0).put("data", candidate.invoke(target, data)).toString();
                        }
                    } catch (Exception e) {
                        return "{\"code\":-1}";
                    }
                }
            }
            // No such object or method.
            return "{\"code\":-1}";
        }
    }
}
