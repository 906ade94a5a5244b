package call;

/**
 * The server's answer: the HTTP response as it came, and its body read into the caller's type.
 */
public class Response {
    public final okhttp3.Response raw;
    public final Object body;

    public Response(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
