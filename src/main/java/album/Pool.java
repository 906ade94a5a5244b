package album;

/** A shared pool sized by its capacity; only its creation is used so far. */
public final class Pool {
    public final int capacity;

    public Pool(int capacity) {
        this.capacity = capacity;
    }
}
