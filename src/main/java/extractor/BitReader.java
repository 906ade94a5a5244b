package extractor;

/**
 * Reads bit fields, most significant bit first, from data. Built from a slice of a NAL unit it
 * first drops the emulation prevention bytes (the 3 of each 00 00 03), so fields read as coded.
 */
public final class BitReader {
    public byte[] data;
    private int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** A reader over the NAL unit in data from offset up to limit, unescaped. */
    public BitReader(byte[] data, int offset, int limit) {
        byte[] unescaped = new byte[limit - offset];
        int length = 0;
        int zeros = 0;
        for (int i = offset; i < limit; i++) {
            int b = data[i] & 255;
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            zeros = b == 0 ? zeros + 1 : 0;
            unescaped[length++] = (byte) b;
        }
        this.data = unescaped;
        this.limit = length;
    }

    /** Starts again at byteOffset, keeping data. */
    public void reset(int byteOffset) {
        this.bitPosition = byteOffset * 8;
    }

    /** Reads up to 32 bits as an unsigned value. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
        if (bitPosition > limit * 8) {
            throw new IllegalStateException("read past the end: " + bitPosition + " bits of " + limit + " bytes");
        }
    }
}
