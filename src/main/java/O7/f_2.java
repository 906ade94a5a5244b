package O7;

/**
 * A POST request of the user screens whose answer its caller doesn't read: d() sends it.
 */
public class f_2 extends UserApiRequest {

    public f_2(String url) {
        super(url, true);
    }

    /** Sends the request; its answer is not read. */
    public void d() {
        execute((callback.ResultCallback<Object>) null);
    }
}
