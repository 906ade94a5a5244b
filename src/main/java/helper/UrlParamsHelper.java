/*
 * Adds a request's URL parameters to a URL through Android's Uri builder, which encodes each key
 * and value and keeps any query the URL already has.
 */
package helper;

import android.net.Uri;

import com.zhouyou.http.model.HttpParams;

import java.util.Map;

/** Puts a request's parameters into its URL's query string, URL-encoded, in their order. */
public final class UrlParamsHelper {
    private UrlParamsHelper() {
    }

    public static String appendUrlParams(String url, HttpParams params) {
        // With no parameters the URL comes back as given, not re-encoded.
        if (params == null || params.urlParamsMap.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
