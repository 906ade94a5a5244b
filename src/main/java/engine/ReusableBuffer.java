package engine;

/** A loaded image resource that is pooled: its content, its size in bytes, and a way to give it back. */
public interface ReusableBuffer {
    Object get();

    int getSize();

    /** Returns the resource's memory for reuse; the resource must not be used afterwards. */
    void recycle();
}
