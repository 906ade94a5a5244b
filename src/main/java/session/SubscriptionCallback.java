package session;

import message.SubscriptionListener;

import org.fourthline.cling.model.gena.CancelReason;

/** Receives one GENA subscription's lifecycle: kept as current while it runs, then failed or ended. */
public abstract class SubscriptionCallback {
    public GenaSubscription subscription;

    public synchronized void setSubscription(GenaSubscription subscription) {
        this.subscription = subscription;
    }

    public abstract void failed(GenaSubscription subscription, SubscriptionListener response, Exception exception);

    public abstract void ended(GenaSubscription subscription, CancelReason reason, SubscriptionListener response);

    /** Called with the subscription's headers updated to the values of a new event. */
    public abstract void onSubscriptionEvent(GenaSubscription subscription);
}
