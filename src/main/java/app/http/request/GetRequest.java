package app.http.request;

/**
 * A GET request of the video card actions: its parameters go into the query string.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url, false);
    }
}
