package imageheader;

import java.io.IOException;

/** Reads an image's header bytes one small step at a time, so its format can be told from them. */
public interface Reader {

    /** Two bytes, the first one high. */
    int readUInt16() throws EndOfFileException;

    /** One byte, as 0..255. */
    short readUnsignedShort() throws EndOfFileException;

    /** Up to byteCount bytes into the start of buffer; -1 when none could be read. */
    int read(byte[] buffer, int byteCount) throws IOException;

    /** Skips up to byteCount bytes and returns how many were skipped. */
    long skip(long byteCount) throws IOException;

    /** Thrown when the header ends before a read is done. */
    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
