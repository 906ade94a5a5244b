package pool;

/** An object that a pool hands out and takes back for reuse (see MediaSourceBase.recycle). */
public interface PooledObject {
}
