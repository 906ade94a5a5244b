/*
 * Sized LRU cache whose e override hands the PooledKey passed to it back to PooledKey's shared
 * deque, under that deque's lock, so that obtain can reuse it.
 */
package app.loader;

import java.util.ArrayDeque;

public final class EntryPool extends com.bytedance.msdk.core.corelogic.SizedLruCache {
    public EntryPool(long size) {
        super(size);
    }

    @Override
    public final void e(Object object, Object object2) {
        PooledKey pooledKey = (PooledKey) object;
        pooledKey.getClass();
        ArrayDeque arrayDeque = PooledKey.pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(pooledKey);
        }
    }
}
