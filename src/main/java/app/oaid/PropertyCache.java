package app.oaid;

import java.util.concurrent.ConcurrentHashMap;

/** System property values already read, by name, so each is looked up once. */
public final class PropertyCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    private PropertyCache() {
    }
}
