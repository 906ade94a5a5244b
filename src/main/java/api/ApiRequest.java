package api;

/**
 * A POST request: execute() sends it without reading its answer, execute(callback) hands the
 * answer to the callback.
 */
public class ApiRequest extends request.ApiRequest {

    public ApiRequest(String url) {
        super(url);
    }
}
