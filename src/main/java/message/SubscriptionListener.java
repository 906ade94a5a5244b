package message;

/**
 * The status line of a GENA (UPnP eventing) response, handed to a subscription's end and failed
 * callbacks.
 */
public class SubscriptionListener {
    public final int statusCode;
    public final String statusMessage;

    public SubscriptionListener(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Any status of 300 or above means the request did not succeed. */
    public boolean isFailed() {
        return this.statusCode >= 300;
    }

    @Override
    public String toString() {
        return this.statusCode + " " + this.statusMessage;
    }
}
