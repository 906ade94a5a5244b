package app.http;

/**
 * A GET request of the home screens.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url);
    }
}
