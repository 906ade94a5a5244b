package pool;

/** Whether a pooled object is back in its pool (set by DigestPool as it hands it out and back). */
public final class DigestState {
    public volatile boolean recycled;
}
