package app.http;

/**
 * A request of the home screens, under its most general name; a GET unless a subclass says otherwise.
 */
public abstract class BaseHttpRequest extends request.HttpRequest {

    protected BaseHttpRequest(String url, boolean post) {
        super(url, post);
    }
}
