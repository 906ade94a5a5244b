/*
 * Builds the okhttp GET request for an HttpRequest: prepare passes in the resolved address and
 * headers, and create adds the URL parameters to the address's query.
 */
package http;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request: the parameters go into the query string.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request create(HttpUrl address, Headers headers) {
        HttpUrl.Builder query = address.newBuilder();
        // A key already in the address's query is added again, not replaced.
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(query.build()).headers(headers).get().build();
    }
}
