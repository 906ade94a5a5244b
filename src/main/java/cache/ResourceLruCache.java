/*
 * LRU cache of ReusableBuffer values. d counts each value by its getSize(), and e passes an old
 * value to the owning ResourcePool's recycler.
 */
package cache;

import key.CacheKey;
import engine.ReusableBuffer;
import engine.ResourcePool;

public final class ResourceLruCache extends com.bytedance.msdk.core.corelogic.SizedLruCache {
    public ResourcePool owner;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int d(Object key) {
        ReusableBuffer item = (ReusableBuffer) key;
        // A null value counts as 1.
        if (item == null) {
            return 1;
        }

        return item.getSize();
    }

    @Override
    public final void e(Object key, Object oldValue) {
        CacheKey resource = (CacheKey) key;
        ReusableBuffer hsListener = (ReusableBuffer) oldValue;
        ResourcePool pool = owner;
        // With no owner set, or no old value, nothing is recycled.
        if (pool != null && hsListener != null) {
            pool.recycler.recycle(hsListener, true);
        }
    }
}
