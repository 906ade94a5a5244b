package pool;

/** An object kept in a DigestPool, with the state that tells whether it is in the pool. */
public interface DigestHasher {
    DigestState getState();
}
