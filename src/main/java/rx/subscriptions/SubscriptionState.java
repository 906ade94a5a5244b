/*
 * Immutable pair of an unsubscribed flag and an inner subscription; AtomicSubscription swaps whole
 * instances by compare-and-set instead of mutating them.
 */
package rx.subscriptions;

import rx.Subscription;

public final class SubscriptionState {
    public final Subscription subscription;
    public final boolean isUnsubscribedFlag;

    public SubscriptionState(boolean unsubscribed, Subscription subscription) {
        this.isUnsubscribedFlag = unsubscribed;
        this.subscription = subscription;
    }
}
