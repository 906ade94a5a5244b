/*
 * Reusable key wrapper. obtain takes an instance from the static deque under its lock, or creates
 * one when the deque is empty, then sets its value; EntryPool offers instances back to the deque.
 * Equality and hash delegate to value, which must be non-null. A pooled instance keeps its old
 * value until obtain overwrites it.
 */
package app.loader;

import java.util.ArrayDeque;

public final class PooledKey {
    public static final ArrayDeque pool;
    public Object value;

    static {
        char[] hexDigits = text.HexTables.hexDigits;
        pool = new ArrayDeque(0);
    }

    public static PooledKey obtain(Object object) {
        ArrayDeque arrayDeque = pool;
        PooledKey pooledKey;
        synchronized (arrayDeque) {
            pooledKey = (PooledKey) arrayDeque.poll();
        }
        if (pooledKey == null) {
            pooledKey = new PooledKey();
        }
        pooledKey.value = object;
        return pooledKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof PooledKey)) {
            return false;
        }
        PooledKey pooledKey = (PooledKey) object;
        pooledKey.getClass();
        return this.value.equals(pooledKey.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
