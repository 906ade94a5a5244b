package http;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import network.HttpConfig;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * One API request being put together: its path, headers and parameters. prepare turns them into
 * the okhttp request to send, the path resolved against the API base URL.
 */
public abstract class HttpRequest {
    /** The path under the API domain, or a full http(s) address. */
    public String url;
    /** The API domain at the time the request was made. */
    public String baseUrl;
    public Context context;
    public final HttpHeaders headers = new HttpHeaders();
    public final HttpParams params = new HttpParams();
    /** Under which key a cached answer is kept, and whether one is used. */
    public String cacheKey;
    public CacheMode cacheMode;
    /** Names the caller, so its requests can be told apart. */
    public Object tag;
    /** Built by prepare; null before. */
    public Request request;

    protected HttpRequest(String url) {
        this.url = url;
        this.baseUrl = HttpConfig.getInstance().baseUrl;
        this.context = BaseApplication.instance;
    }

    /** Builds the request from the address, headers and parameters as they are now. */
    public Request prepare() {
        HttpUrl address;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            address = HttpUrl.get(url);
        } else {
            String base = baseUrl != null && (baseUrl.startsWith("http://") || baseUrl.startsWith("https://"))
                    ? baseUrl : HttpConfig.getInstance().baseUrl;
            address = HttpUrl.get(base).resolve(url);
        }
        request = create(address, Headers.of(headers.headersMap));
        return request;
    }

    /** Same as prepare. */
    public Request build() {
        return prepare();
    }

    /** Same as prepare. */
    public Request generateRequest() {
        return prepare();
    }

    /** Same as prepare. */
    public Request send() {
        return prepare();
    }

    /** The request for this method, with the parameters placed as the method needs. */
    protected abstract Request create(HttpUrl address, Headers headers);
}
