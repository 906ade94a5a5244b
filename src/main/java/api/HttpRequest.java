package api;

/**
 * A request of the account removal screens; a GET unless a subclass says otherwise.
 */
public abstract class HttpRequest extends request.HttpRequest {

    protected HttpRequest(String url, boolean post) {
        super(url, post);
    }
}
