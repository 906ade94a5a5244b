/*
 * Holds a LoaderRequest built over the given DigestPool together with an AdapterHolder created
 * with 20; both are fixed at construction.
 */
package app.loader;

import pool.DigestPool;
import store.AdapterHolder;

public final class LoaderFactory {
    public final LoaderRequest factory;
    public final AdapterHolder cache;

    public LoaderFactory(DigestPool digestPool) {
        LoaderRequest loaderRequest = new LoaderRequest(digestPool);
        this.cache = new AdapterHolder(20);
        this.factory = loaderRequest;
    }
}
