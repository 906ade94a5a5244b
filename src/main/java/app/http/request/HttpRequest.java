package app.http.request;

/**
 * A request of the video card actions; a GET unless a subclass says otherwise.
 */
public abstract class HttpRequest extends request.HttpRequest {

    protected HttpRequest(String url, boolean post) {
        super(url, post);
    }
}
