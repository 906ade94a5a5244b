package api;

/**
 * A GET request of the account removal screens: its parameters go into the query string.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url, false);
    }
}
