package resource;

import engine.ReusableBuffer;

/** A loaded resource that is a byte array; there is nothing to give back when it is recycled. */
public final class BytesResource implements ReusableBuffer {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
    }
}
