package request;

import com.zhouyou.http.cache.model.CacheMode;

/**
 * A GET request: its parameters go into the query string. The setters return the request so that
 * callers can chain them; T is only named by those callers and not used.
 */
public class GetRequest<T> extends HttpRequest {

    public GetRequest(String url) {
        super(url, false);
    }

    public GetRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public GetRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }
}
