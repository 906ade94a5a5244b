/*
 * Pairs a ReentrantLock with a plain int count, nothing more.
 */
package cache;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCount {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
