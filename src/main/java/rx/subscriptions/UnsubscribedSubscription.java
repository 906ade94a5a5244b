/*
 * Subscription that is permanently unsubscribed: isUnsubscribed returns true and unsubscribe does
 * nothing.
 */
package rx.subscriptions;

import rx.Subscription;

public final class UnsubscribedSubscription implements Subscription {
    @Override
    public final boolean isUnsubscribed() {
        return true;
    }

    @Override
    public final void unsubscribe() {
    }
}
