package dispatch;

/** Handles the requests a dispatcher runs for it. */
public interface RequestHandler {
    void handle(DispatchRequest request);
}
