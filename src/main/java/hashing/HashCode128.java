package hashing;

/** A 128-bit hash code, as the 16 bytes that AppUtils.hash128 gives. */
public final class HashCode128 {
    public final byte[] bytes;

    public HashCode128(byte[] bytes) {
        this.bytes = bytes;
    }
}
