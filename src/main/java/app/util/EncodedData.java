/*
 * Holds a size with a byte array. The array is kept by reference, not copied.
 */
package app.util;

public final class EncodedData {
    public final int size;

    public final byte[] bytes;

    public EncodedData(int size, byte[] bytes) {
        this.size = size;
        this.bytes = bytes;
    }
}
