package request;

import com.zhouyou.http.cache.model.CacheMode;

import okhttp3.Request;

/**
 * A POST request: its parameters go into a form body, or a multipart body when files were added.
 * execute() and send() put it on its way without reading its answer, execute(callback) hands the
 * answer on; build only prepares it.
 */
public class ApiRequest extends HttpRequest {
    /** The cache mode under the name one caller sets; like cacheMode, every request reaches the server. */
    public CacheMode target;

    public ApiRequest(String url) {
        super(url, true);
    }

    /** Sends the request; its answer is not read. */
    @Override
    public Request execute() {
        execute((callback.ResultCallback<Object>) null);
        return request;
    }

    /** Same as execute. */
    @Override
    public Request send() {
        return execute();
    }
}
