package registry;

import java.util.LinkedHashSet;
import java.util.Set;

/** The classes registered so far, in the order they came; a class registered twice is kept once. */
public final class ClassRegistry {
    public final Set<Class<?>> classes = new LinkedHashSet<>();

    public synchronized void register(Class<?> cls) {
        classes.add(cls);
    }
}
