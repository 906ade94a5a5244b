/*
 * Holds a shared placeholder ResolvePath, built once in the static initializer from Object types
 * and one ResolveStep with an empty handler list, plus a per-instance ArrayMap cache and an
 * AtomicReference slot.
 */
package app.typecache;

import androidx.collection.ArrayMap;

import convert.BasicConverter;

import resolve.ResolvePath;
import resolve.ResolveStep;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ResolverCache {

    // Placeholder entry built only from Object types and a single step without handlers.
    public static final ResolvePath EMPTY_DEFINITION;

    static {
        EMPTY_DEFINITION = new ResolvePath(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(new ResolveStep(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.emptyList(),
                        new BasicConverter(0),
                        null
                )),
                null
        );
    }
    /**
     * ArrayMap is not thread-safe, so concurrent use needs outside synchronization.
     */
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();
}
