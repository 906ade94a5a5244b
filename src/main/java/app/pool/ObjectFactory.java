package app.pool;

/**
 * Makes a new object for a pool when the pool has none free.
 */
public interface ObjectFactory {
    Object create();
}
