package transform;

/** A row of bits (one scanned line of a barcode), packed 32 to an int, lowest bit first. */
public final class BitArray {
    public final int size;
    public final int[] bits;

    public BitArray(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 31);
    }
}
