package app.adapter2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Carries a target object for the callback role chosen by kind (2: the splash screen that the
 * privacy dialog reports back to). The shared instance also keeps an in-memory cache of config
 * values, such as the API domains, for the running process.
 */
public final class TypedHolder {
    private static TypedHolder instance;

    public final int kind;
    public final Object target;

    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized TypedHolder getInstance() {
        if (instance == null) {
            instance = new TypedHolder(0, null);
        }
        return instance;
    }

    /** A null key or value is skipped; a later put under the same key replaces the value. */
    public void putCacheEntry(String key, Object value) {
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }
}
