package http;

/**
 * A GET request to the app's API that also carries the time, in ms, its caller allows it; the
 * shared client's own timeouts are what apply when it is sent.
 */
public class ApiGetRequest extends request.GetRequest<Object> {
    public long timeOut;

    public ApiGetRequest(String url) {
        super(url);
    }
}
