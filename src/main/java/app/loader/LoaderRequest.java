package app.loader;

import java.util.ArrayList;

import pool.DigestPool;

/**
 * The registry of model loader factories, each kept with the model class and data class it
 * serves. get builds the loader for a pair from every factory that fits.
 */
public final class LoaderRequest {
    public final DigestPool listPool;
    // Entries in registration order: {model class, data class, factory}.
    private final ArrayList entries = new ArrayList();

    public LoaderRequest(DigestPool listPool) {
        this.listPool = listPool;
    }

    public synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    /**
     * A loader of modelClass models into dataClass data: the one fitting factory's loader, or a
     * MultiModelLoader over all of them (none fitting gives one that handles nothing).
     */
    public synchronized ModelLoader get(Class modelClass, Class dataClass) {
        ArrayList loaders = new ArrayList();
        for (Object item : entries) {
            Object[] entry = (Object[]) item;
            if (((Class) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) entry[1])) {
                loaders.add(((ModelLoaderFactory) entry[2]).build(this));
            }
        }
        return loaders.size() == 1 ? (ModelLoader) loaders.get(0) : new MultiModelLoader(loaders, listPool);
    }
}
