package cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Forgets tracked objects once they are collected: references made on queue come back through it,
 * and TaskRunner kind 21 hands each one to cleanup on a thread of its own.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    /** The references still tracked. */
    public final Set<Reference<?>> tracked = ConcurrentHashMap.newKeySet();

    /** Drops a collected object's reference. */
    public void cleanup(Reference<?> reference) {
        tracked.remove(reference);
        reference.clear();
    }
}
