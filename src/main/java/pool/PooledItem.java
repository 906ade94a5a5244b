package pool;

/** An object kept in a linked free list: the next free one, and whether it sits in the list now. */
public class PooledItem {
    public PooledItem next;
    public boolean inPool;
}
