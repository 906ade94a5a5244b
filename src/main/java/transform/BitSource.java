package transform;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A reader over a byte array, used two ways: as a byte reader (position and limit, big-endian
 * reads) by the media parsers, and as a bit reader (byteOffset and bitOffset) by the barcode
 * decoders, which build it with the kind-based constructor and kind 0. array and offset describe a
 * slice of another buffer's backing array.
 */
public final class BitSource {
    /** Kind of the bit reader: available() then counts bits, not bytes. */
    private static final int KIND_BITS = 0;

    public byte[] data;
    public int position;
    public int limit;
    public byte[] array;
    public int offset;
    public int byteOffset;
    public int bitOffset;
    private final int kind;

    /** A byte reader over a new zeroed array of the given length. */
    public BitSource(int length) {
        this(new byte[length], length);
    }

    /** A byte reader over data, readable up to limit. */
    public BitSource(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.kind = -1;
    }

    /** An empty slice: the caller sets array, offset and limit. */
    public BitSource(int offset, int limit) {
        this.data = new byte[0];
        this.offset = offset;
        this.limit = limit;
        this.kind = -1;
    }

    /** A reader of the given kind over data (a copy of it when copy is set), readable to its end. */
    public BitSource(byte[] data, int kind, boolean copy) {
        this.data = copy ? data.clone() : data;
        this.limit = this.data.length;
        this.kind = kind;
    }

    /** Bits left for the bit reader, bytes left otherwise. */
    public int available() {
        if (kind == KIND_BITS) {
            return 8 * (data.length - byteOffset) - bitOffset;
        }
        return bytesLeft();
    }

    /** Reads numBits (1 to 32) bits, most significant first, from byteOffset and bitOffset. */
    public int readBits(int numBits) {
        if (numBits < 1 || numBits > 32 || numBits > 8 * (data.length - byteOffset) - bitOffset) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            result = (result << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return result;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /** Resets to read the first limit bytes of a zeroed array that holds at least limit bytes. */
    public void reset(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException(String.valueOf(position));
        }
        this.position = position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException(String.valueOf(limit));
        }
        this.limit = limit;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void skip(int count) {
        skipBytes(count);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readByte() {
        return data[position++];
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads an unsigned 4-byte int that must fit an int. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Reads a 4-byte size in bytes. */
    public int readSize() {
        return readUnsignedIntToInt();
    }

    public long readLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    /** Reads 4 bytes of 7 bits each (the top bit of each is 0), as in ID3 sizes. */
    public int readSynchSafeInt() {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result = (result << 7) | (readUnsignedByte() & 0x7F);
        }
        return result;
    }

    /**
     * Reads a number written the way UTF-8 writes a code point (1 to 7 bytes): the count of leading
     * ones in the first byte gives the length, each later byte adds 6 bits.
     */
    public long readUtf8EncodedLong() {
        int first = data[position] & 0xFF;
        int length = 0;
        for (int bit = 7; bit >= 0 && (first & (1 << bit)) != 0; bit--) {
            length++;
        }
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        if (length == 0) {
            position++;
            return first;
        }
        long value = first & (0xFF >> (length + 1));
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        position += length;
        return value;
    }

    /** Reads the next length bytes as a string in charset. */
    public String readString(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    /**
     * Reads a UTF-8 string up to a zero byte (or the limit), skipping the zero; null when no byte is
     * left.
     */
    public String readString() {
        if (position == limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String value = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return value;
    }
}
