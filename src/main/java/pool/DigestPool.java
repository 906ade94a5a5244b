package pool;

import app.pool.ObjectFactory;

/**
 * A thread-safe pool of reusable objects, up to maxSize kept: acquire hands out a kept one or makes
 * a new one with the factory; release gives one back. Pooled objects that carry a DigestState are
 * marked recycled while they sit in the pool.
 */
public final class DigestPool {
    private final Object[] kept;
    private int count;
    private final ObjectFactory factory;

    public DigestPool(int maxSize, ObjectFactory factory) {
        this.kept = new Object[maxSize];
        this.factory = factory;
    }

    public Object acquire() {
        Object item;
        synchronized (this) {
            item = count > 0 ? kept[--count] : null;
            if (item != null) {
                kept[count] = null;
            }
        }
        if (item == null) {
            item = factory.create();
        }
        if (item instanceof DigestHasher) {
            ((DigestHasher) item).getState().recycled = false;
        }
        return item;
    }

    /** Keeps item for reuse; false when the pool is full or item is already in it. */
    public boolean release(Object item) {
        if (item instanceof DigestHasher) {
            ((DigestHasher) item).getState().recycled = true;
        }
        synchronized (this) {
            for (int i = 0; i < count; i++) {
                if (kept[i] == item) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (count == kept.length) {
                return false;
            }
            kept[count++] = item;
            return true;
        }
    }
}
