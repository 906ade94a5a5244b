package request;

/**
 * A GET request: its parameters go into the query string.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url, false);
    }
}
