package gena;

import java.util.Map;

import org.fourthline.cling.model.types.UnsignedVariableInteger;

/** A GENA event subscription to one UPnP service: its id, timeout and the last values it was sent. */
public abstract class SubscriptionBase {
    public String subscriptionId;
    public int timeoutSeconds;
    /** Latest value of each evented state variable, by variable name. */
    public Map headers;
    /** The subscribed service. */
    public Object serviceInfo;
    /** Sequence number of the last event taken in; null before the first. */
    public UnsignedVariableInteger currentSequence;

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public Object getService() {
        return this.serviceInfo;
    }
}
