package request;

/**
 * A POST request, the name the favourite removal uses.
 */
public class ApiCallRequest extends ApiRequest {

    public ApiCallRequest(String url) {
        super(url);
    }
}
