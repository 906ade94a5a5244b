package api;

/**
 * A POST request whose answer its callers don't read: execute sends it.
 */
public class ApiRequest extends request.ApiRequest {

    public ApiRequest(String url) {
        super(url);
    }
}
