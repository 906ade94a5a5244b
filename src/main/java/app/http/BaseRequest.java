package app.http;

/**
 * A request of the home screens, the name some of them hold it under.
 */
public abstract class BaseRequest extends BaseHttpRequest {

    protected BaseRequest(String url, boolean post) {
        super(url, post);
    }
}
