package O7;

/**
 * A GET request of the user screens: its parameters go into the query string.
 */
public class UserGetRequest extends UserApiRequest {

    public UserGetRequest(String url) {
        super(url, false);
    }
}
