package engine;

/** The owner of the memory cache: resources the cache evicts go to its recycler. */
public class ResourcePool {

    /** Gives an evicted resource's memory back, now or on the next main-thread turn. */
    public interface Recycler {
        void recycle(ReusableBuffer resource, boolean later);
    }

    public final Recycler recycler;

    public ResourcePool(Recycler recycler) {
        this.recycler = recycler;
    }
}
