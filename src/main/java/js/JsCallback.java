package js;

import org.json.JSONObject;

/** Hands a JSON answer back to the page's script. */
public interface JsCallback {

    void invoke(JSONObject result);
}
