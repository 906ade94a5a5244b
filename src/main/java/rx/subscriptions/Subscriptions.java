/*
 * Holds one shared subscription that always reports itself already unsubscribed.
 */
package rx.subscriptions;

public abstract class Subscriptions {
    public static final UnsubscribedSubscription emptySubscription = new UnsubscribedSubscription();
}
