/*
 * Action whose call does nothing; AtomicSubscription uses it as its unsubscribed marker.
 */
package rx.subscriptions;

import functions.Action;

/**
 * action.call()为空
 */
public final class NoOpAction implements Action {
    @Override
    public void call() {
    }
}
