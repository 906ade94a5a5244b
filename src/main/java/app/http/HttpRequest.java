package app.http;

/**
 * A GET request of the home screens: its parameters go into the query string.
 */
public class HttpRequest extends BaseRequest {

    public HttpRequest(String url) {
        super(url, false);
    }
}
