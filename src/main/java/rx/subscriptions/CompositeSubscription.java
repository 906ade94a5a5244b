/*
 * Collects subscriptions so one unsubscribe call ends them all. The set is created lazily and
 * guarded by this object's monitor, while the volatile flag lets callers skip locking once
 * unsubscribed. After unsubscribe the set is discarded, and later adds unsubscribe their argument
 * immediately.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import rx.Subscription;

import app.util2.IoUtils;

/**
 * 仅当添加某个元素时才会实例化内部集合。
 */
public final class CompositeSubscription implements Subscription {

    public HashSet subscriptions;
    public volatile boolean unsubscribed;

    public final void add(Subscription s) {
        // Subscriptions that have already ended are not stored.
        if (s.isUnsubscribed()) return;
        synchronized (this) {
            if (!unsubscribed) {// 仅当添加某个元素时才会实例化内部集合。
                HashSet subs = this.subscriptions;
                if (subs == null) {
                    this.subscriptions = subs = new HashSet(4);
                }
                subs.add(s);
                return;
            }
        }
        // Reached only when this composite is already unsubscribed.
        s.unsubscribe();
    }

    /**
     * 从组合订阅中删除订阅，并将其解除订阅。
     */
    public final void remove(Subscription s) {
        boolean unsubscribe = false;
        // Only a subscription actually found in the set is unsubscribed; unknown ones are left
        // alone.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    HashSet subscriptions = this.subscriptions;
                    if (subscriptions != null) {
                        unsubscribe = subscriptions.remove(s);
                    }
                } else return;
            }
            // Unsubscribed outside the lock, so its own work does not run while this monitor is
            // held.
            if (unsubscribe) s.unsubscribe();
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * 取消订阅此 CompositeSubscription 及其所有订阅。
     */
    @Override
    public final void unsubscribe() {
        if (!unsubscribed) {
            HashSet subscriptions;
            ArrayList<Throwable> es = null;
            synchronized (this) {
                if (unsubscribed) return;
                // Flag and set are swapped under the lock, so exactly one caller takes the set and
                // unsubscribes its members.
                unsubscribed = true;
                subscriptions = this.subscriptions;
                this.subscriptions = null;
            }
            if (subscriptions != null) {// 同步循环解除订阅
                Iterator iterator = subscriptions.iterator();
                while (iterator.hasNext()) {
                    Subscription sub = (Subscription) iterator.next();
                    try {
                        sub.unsubscribe();
                    } catch (Throwable e) {// 运行异常之后,不停止;将异常记入数组
                        if (es == null) {
                            es = new ArrayList<>();
                        }
                        es.add(e);
                    }
                }
                // Each member is tried even if earlier ones throw; the collected errors go to
                // IoUtils.throwIfAny after the loop.
                IoUtils.throwIfAny(es);
            }
        }
    }
}
