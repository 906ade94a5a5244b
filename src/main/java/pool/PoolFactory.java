package pool;

import app.pool.ObjectFactory;

/** Makes the app's object pools. */
public final class PoolFactory {

    private PoolFactory() {
    }

    /** A thread-safe pool that keeps up to size objects and makes new ones with factory. */
    public static DigestPool create(int size, ObjectFactory factory) {
        return new DigestPool(size, factory);
    }
}
