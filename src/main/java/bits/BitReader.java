package bits;

/** Reads big-endian bit fields from a byte array, for table sections such as the AIT. */
public final class BitReader {
    private final byte[] data;
    private final int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Reads up to 32 bits as an unsigned value, most significant bit first. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int count) {
        int position = byteOffset * 8 + bitOffset + count;
        byteOffset = position / 8;
        bitOffset = position % 8;
        if (byteOffset > limit || (byteOffset == limit && bitOffset != 0)) {
            throw new IllegalStateException("read past the end: " + position + " bits of " + limit + " bytes");
        }
    }

    public void skipBytes(int count) {
        skipBits(count * 8);
    }

    /** Reads length whole bytes into target, starting at its first byte. */
    public void readBytes(int length, byte[] target) {
        for (int i = 0; i < length; i++) {
            target[i] = (byte) readBits(8);
        }
    }

    /** The current byte, counting a partly read byte as not yet passed. */
    public int getBytePosition() {
        return byteOffset;
    }

    /** Moves to an absolute bit position. */
    public void setPosition(int bitPosition) {
        byteOffset = bitPosition / 8;
        bitOffset = bitPosition % 8;
    }
}
