package app.network;

import android.content.Context;

import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;

import okhttp3.Request;

/**
 * A request that its callers fill through setters and send with execute, reading no answer.
 */
public abstract class HttpRequest extends request.HttpRequest {

    protected HttpRequest(String url, boolean post) {
        super(url, post);
    }

    /** Adds all the given headers. */
    public void headers(HttpHeaders headers) {
        this.headers.put(headers);
    }

    /** Puts one parameter. */
    public void params(String key, String value) {
        params.put(key, value);
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public Context getContext() {
        return context;
    }

    /** Sends the request; its answer is not read. */
    @Override
    public Request execute() {
        execute((callback.ResultCallback<Object>) null);
        return request;
    }
}
