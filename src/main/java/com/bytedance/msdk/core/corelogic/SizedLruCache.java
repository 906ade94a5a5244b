package com.bytedance.msdk.core.corelogic;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's own least-recently-used cache, left under the ad SDK's package
 * (com.bytedance.msdk.core.corelogic) by its callers. It holds entries up to a total size (d gives
 * one value's size, 1 by default) and drops the least recently used ones past it, telling e about
 * each dropped or replaced value.
 */
public class SizedLruCache {
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public SizedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /** The size of one value. */
    public int d(Object value) {
        return 1;
    }

    /** Called for each value that is dropped or replaced. */
    public void e(Object key, Object value) {
    }

    /** The value for key, or null; marks it as most recently used. */
    public synchronized Object c(Object key) {
        return entries.get(key);
    }

    /** Stores value for key and returns the value it replaces, or null. */
    public synchronized Object f(Object key, Object value) {
        int size = d(value);
        // A value as large as the whole cache is not kept.
        if (size >= maxSize) {
            e(key, value);
            return null;
        }
        if (value != null) {
            currentSize += size;
        }
        Object old = value == null ? entries.remove(key) : entries.put(key, value);
        if (old != null) {
            currentSize -= d(old);
            if (!old.equals(value)) {
                e(key, old);
            }
        }
        trimTo(maxSize);
        return old;
    }

    private void trimTo(long size) {
        Iterator<Map.Entry<Object, Object>> it = entries.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> eldest = it.next();
            Object value = eldest.getValue();
            currentSize -= d(value);
            it.remove();
            e(eldest.getKey(), value);
        }
    }
}
