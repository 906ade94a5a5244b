/*
 * Collects the bytes a Guava Funnel writes into one little-endian buffer that grows as needed.
 * Every put goes through room first, so the buffer's position is the count of bytes written so
 * far; none of these methods change h1, h2 or length.
 */
package hashing;

import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * The running state of AppUtils.hash128's 128-bit Murmur3 hash: the sink a Funnel writes into
 * (little-endian, growing as needed), the two halves of the hash, the bytes hashed so far and the
 * block size the hash works through.
 */
public final class Hasher128 implements PrimitiveSink {
    public final int chunkSize = 16;
    /**
     * Starts at 23 bytes; being little-endian, putInt(1) stores 01 00 00 00.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(chunkSize + 7).order(ByteOrder.LITTLE_ENDIAN);
    public long h1;
    public long h2;
    public int length;

    /** Makes room for count more bytes, keeping what was written. */
    private ByteBuffer room(int count) {
        if (buffer.remaining() < count) {
            // At least doubles: capacity 23 at position 20 needing 8 bytes gives max(46, 28) = 46.
            // The new buffer must have its order set again, since allocate starts it big-endian.
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + count))
                    .order(ByteOrder.LITTLE_ENDIAN);
            // Flip limits the copy to the bytes written so far.
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        return buffer;
    }

    @Override
    public PrimitiveSink putByte(byte b) {
        room(1).put(b);
        return this;
    }

    @Override
    public PrimitiveSink putBytes(byte[] bytes) {
        return putBytes(bytes, 0, bytes.length);
    }

    @Override
    public PrimitiveSink putBytes(byte[] bytes, int off, int len) {
        room(len).put(bytes, off, len);
        return this;
    }

    @Override
    public PrimitiveSink putBytes(ByteBuffer bytes) {
        // Takes all of the source's remaining bytes and moves its position up to its limit.
        room(bytes.remaining()).put(bytes);
        return this;
    }

    @Override
    public PrimitiveSink putShort(short s) {
        room(2).putShort(s);
        return this;
    }

    @Override
    public PrimitiveSink putInt(int i) {
        room(4).putInt(i);
        return this;
    }

    @Override
    public PrimitiveSink putLong(long l) {
        room(8).putLong(l);
        return this;
    }

    @Override
    public PrimitiveSink putFloat(float f) {
        // Raw bits keep a NaN's exact bit pattern.
        return putInt(Float.floatToRawIntBits(f));
    }

    @Override
    public PrimitiveSink putDouble(double d) {
        return putLong(Double.doubleToRawLongBits(d));
    }

    @Override
    public PrimitiveSink putBoolean(boolean b) {
        return putByte(b ? (byte) 1 : (byte) 0);
    }

    @Override
    public PrimitiveSink putChar(char c) {
        room(2).putChar(c);
        return this;
    }

    @Override
    public PrimitiveSink putUnencodedChars(CharSequence chars) {
        for (int i = 0; i < chars.length(); i++) {
            // Two bytes per UTF-16 unit with no charset, so "ab" gives 61 00 62 00.
            putChar(chars.charAt(i));
        }
        return this;
    }

    @Override
    public PrimitiveSink putString(CharSequence chars, Charset charset) {
        // Encoded through the charset, so the byte count can differ from the length: "é" is two
        // bytes in UTF-8.
        return putBytes(chars.toString().getBytes(charset));
    }
}
