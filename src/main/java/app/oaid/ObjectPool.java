package app.oaid;

/** A pool that keeps up to maxSize objects for reuse. */
public final class ObjectPool {
    public final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
