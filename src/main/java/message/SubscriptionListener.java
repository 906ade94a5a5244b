package message;

/**
 * The status line of a GENA (UPnP eventing) response, handed to a subscription's end and failed
 * callbacks.
 */
public class SubscriptionListener extends ResponseOperation {

    public SubscriptionListener(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }
}
