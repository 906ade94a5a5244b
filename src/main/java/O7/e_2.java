package O7;

/**
 * A GET request of the user screens: its parameters go into the query string.
 */
public class e_2 extends UserApiRequest {

    public e_2(String url) {
        super(url, false);
    }
}
