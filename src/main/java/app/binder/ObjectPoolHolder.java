/*
 * Holds a single static Pool, constructed with 2, for shared use.
 */
package app.binder;

import album.Pool;

public abstract class ObjectPoolHolder {
    public static final Pool sharedPool = new Pool(2);
}
