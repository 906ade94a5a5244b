package request;

/**
 * A POST request, the name the sign-in calls use.
 */
public class ApiPostRequest extends ApiRequest {

    public ApiPostRequest(String url) {
        super(url);
    }
}
