package store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the model loaders made for each model class, up to a maximum count; the least recently
 * used entry goes first.
 */
public final class AdapterHolder extends LinkedHashMap<Object, Object> {
    private final int maxSize;

    public AdapterHolder(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
