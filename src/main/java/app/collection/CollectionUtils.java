package app.collection;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * List helpers for the cast device list.
 */
public abstract class CollectionUtils {

    /** The list's last item, such as the last part of a device's identifier. */
    public static Object pick(List<?> items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }
}
