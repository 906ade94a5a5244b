package O7;

/**
 * A POST request of the user screens whose answer its caller doesn't read: d() sends it.
 */
public class UserPostRequest extends UserApiRequest {

    public UserPostRequest(String url) {
        super(url, true);
    }

    /** Sends the request; its answer is not read. */
    public void d() {
        execute((callback.ResultCallback<Object>) null);
    }
}
