package media.extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A stream being parsed, read once in order. Bytes may be peeked ahead of position without being
 * consumed: they are kept in a buffer until read or skipped. position counts the bytes consumed,
 * peekBufferPosition the bytes peeked beyond it, and length is the stream's length when known.
 */
public final class ExtractorInput {
    private final InputStream stream;
    public long position;
    public final long length;
    public int peekBufferPosition;
    private byte[] peekBuffer = new byte[8192];
    private int peekBufferLength;

    public ExtractorInput(InputStream stream, long position, long length) {
        this.stream = stream;
        this.position = position;
        this.length = length;
    }

    public long getPeekPosition() {
        return position + peekBufferPosition;
    }

    /**
     * Makes sure length more bytes past the peek position are buffered, then moves the peek
     * position over them. At the end of input this returns false when allowEndOfInput and nothing
     * was peeked, and otherwise throws EOFException.
     */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        int end = peekBufferPosition + length;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        while (peekBufferLength < end) {
            int read = stream.read(peekBuffer, peekBufferLength, end - peekBufferLength);
            if (read == -1) {
                if (allowEndOfInput && peekBufferLength == peekBufferPosition) {
                    return false;
                }
                throw new EOFException();
            }
            peekBufferLength += read;
        }
        peekBufferPosition = end;
        return true;
    }

    /** Copies length bytes from the peek position into target and moves the peek position past them. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int start = peekBufferPosition;
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, start, target, offset, length);
        return true;
    }

    /** Reads up to length bytes, peeked ones first; -1 at the end of input. */
    public int read(byte[] target, int offset, int length) throws IOException {
        int read;
        if (peekBufferLength > 0) {
            read = Math.min(length, peekBufferLength);
            System.arraycopy(peekBuffer, 0, target, offset, read);
        } else {
            read = stream.read(target, offset, length);
            if (read == -1) {
                return -1;
            }
            position += read;
            return read;
        }
        consume(read);
        return read;
    }

    /** Consumes length bytes, failing with EOFException when the input ends first. */
    public void skipFully(int length) throws IOException {
        int fromBuffer = Math.min(length, peekBufferLength);
        consume(fromBuffer);
        int left = length - fromBuffer;
        while (left > 0) {
            long skipped = stream.skip(left);
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            left -= skipped;
            position += skipped;
        }
    }

    /** Drops count bytes from the front of the peek buffer as they are consumed. */
    private void consume(int count) {
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength - count);
        peekBufferLength -= count;
        peekBufferPosition = Math.max(0, peekBufferPosition - count);
        position += count;
    }
}
