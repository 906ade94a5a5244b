/*
 * Subscription with two modes chosen by kind. Kind 0 holds an Action and runs it at most once on
 * unsubscribe, by swapping NO_OP into the reference. Kind 1 holds an immutable SubscriptionState
 * pairing a flag with one inner subscription. add and unsubscribe replace that whole state by
 * compare-and-set in retry loops, so a caller that loses a race re-reads and tries again. add
 * casts the state, so it is meant for kind 1 only.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

import functions.Action;

/**
 * kind 为 0 时在取消订阅时执行一次保存的动作；否则保存一个可替换的内部订阅
 */
public final class AtomicSubscription implements Subscription {

    /**
     * Holds an Action, or null, for kind 0 and a SubscriptionState for kind 1.
     */
    public final AtomicReference state;
    public final int kind;

    public static final NoOpAction NO_OP = new NoOpAction();

    public AtomicSubscription(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Starts subscribed with a kind-0 placeholder holding no action, so unsubscribing
                // before any add calls nothing.
                state = new AtomicReference<>(new SubscriptionState(false, new AtomicSubscription(0)));
                break;
            default: state = new AtomicReference<>();
        }
    }

    public AtomicSubscription(Action context) {
        kind = 0;
        state = new AtomicReference<>(context);
    }

    @Override
    public final boolean isUnsubscribed() {
        switch (kind) {
            // Only the NO_OP marker counts as unsubscribed; a null action still reads as
            // subscribed.
            case 0: return state.get() == NO_OP;
            default: return ((SubscriptionState) state.get()).isUnsubscribedFlag;
        }
    }

    @Override
    public final void unsubscribe() {
        switch (kind) {
            case 0: {
                AtomicReference currentRef = state;
                functions.Action current = (functions.Action) currentRef.get();
                NoOpAction __NO_OP = NO_OP;
                if (current != __NO_OP) {
                    // getAndSet hands the action to exactly one caller, so racing unsubscribes run
                    // it at most once.
                    functions.Action action = (functions.Action) currentRef.getAndSet(__NO_OP);
                    if (action != null && action != __NO_OP)
                        action.call();
                }
                break;
            }
            default: {
                AtomicReference atomicRef = state;
                compositeSubscription:
                for (;;) {// 循环try同步
                    SubscriptionState subscriptionState = (SubscriptionState) atomicRef.get();
                    if (!subscriptionState.isUnsubscribedFlag) {
                        Subscription subscription = subscriptionState.subscription;
                        SubscriptionState unsubscribedState = new SubscriptionState(true, subscription);
                        do {
                            // The inner subscription is unsubscribed only after the flag is
                            // stored; if another thread changed the state first, the outer loop
                            // re-reads it.
                            if (atomicRef.compareAndSet(subscriptionState, unsubscribedState)) {
                                subscription.unsubscribe();
                                return;
                            }
                        } while (atomicRef.get() == subscriptionState);
                        continue compositeSubscription;
                    }
                    // Already unsubscribed, so there is nothing more to do.
                    return;
                }
            }
        }
    }

    public void add(Subscription s) {
        if(s==null)
            throw new IllegalArgumentException("Subscription can not be null");

        AtomicReference atomicRef = state;
        for (;;) {// 不断地try,test,set
            SubscriptionState subscriptionState = (SubscriptionState) atomicRef.get();
            boolean contextState = subscriptionState.isUnsubscribedFlag;
            if (contextState) {
                // Adding to an unsubscribed container unsubscribes the new subscription at once.
                s.unsubscribe();
                break;
            } else {
                // Replaces the previous inner subscription, which is dropped without being
                // unsubscribed.
                SubscriptionState newState = new SubscriptionState(contextState, s);
                do {
                    if (atomicRef.compareAndSet(subscriptionState, newState)) {
                        return;
                    }
                } while (atomicRef.get() == subscriptionState);
            }
        }
    }
}
