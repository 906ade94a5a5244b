/*
 * Turns a byte buffer into a ParseResult in one of two ways chosen by mode. Mode 0 walks a binary
 * section bit by bit with BitReader and builds a list of AitEntry values, each from an entry's
 * control code and strings found in that entry's descriptors. It returns null when the first byte
 * is not 116 or when no entry has both strings. Any other mode reads a single SubtitleEvent from a
 * BitSource over the same bytes.
 */
package app.ait;

import bits.BitReader;

import parse.DataSource2;

import parse.ParseResult;

import charset.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import transform.BitSource;

import event.SubtitleEvent;

import app.util7.DebugLog;

public final class AitParser extends DebugLog {
    /**
     * Fixed at construction; 0 selects the section walk, and every other value selects the
     * SubtitleEvent read.
     */
    public final int mode;

    public AitParser(int mode) {
        this.mode = mode;
    }

    /**
     * Reads two strings, then two longs, and copies every byte from the current position up to the
     * limit as the trailing array; a missing string fails with NullPointerException.
     */
    public static SubtitleEvent readEntry(BitSource bitSource) {
        return new SubtitleEvent(Objects.requireNonNull(bitSource.readString()), Objects.requireNonNull(bitSource.readString()), bitSource.readLong(), bitSource.readLong(), Arrays.copyOfRange(bitSource.data, bitSource.position, bitSource.limit));
    }

    @Override // app.util7.DebugLog
    public final ParseResult decode(DataSource2 dataSource2, ByteBuffer byteBuffer) {
        ParseResult parseResult = null;
        switch (this.mode) {
            case 0:
                // The BitReader below is built from the backing array and the limit, not from the
                // buffer's position; array() throws for a buffer without an accessible backing
                // array.
                byte tableId = byteBuffer.get();
                if (tableId == 116) {
                    BitReader bitReader = new BitReader(byteBuffer.array(), byteBuffer.limit());
                    bitReader.skipBits(12);
                    // The 12-bit length counts bytes after itself. For example, read at byte
                    // position 3 with value 64, the section ends at 67 and entries stop at 63.
                    int sectionEnd = bitReader.readBits(12) + bitReader.getBytePosition();
                    // the trailing 4 bytes of the section are not parsed
                    int entriesEnd = sectionEnd - 4;
                    bitReader.skipBits(44);
                    // Skips a block whose byte length is the 12-bit field just read.
                    bitReader.skipBytes(bitReader.readBits(12));
                    bitReader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    while (bitReader.getBytePosition() < entriesEnd) {
                        bitReader.skipBits(48);
                        int controlCode = bitReader.readBits(8);
                        bitReader.skipBits(4);
                        // Same length-then-end pattern as the section: the end is an absolute byte
                        // offset that bounds this entry's descriptor loop.
                        int descriptorsEnd = bitReader.readBits(12) + bitReader.getBytePosition();
                        String str = null;
                        String str2 = null;
                        while (bitReader.getBytePosition() < descriptorsEnd) {
                            int descriptorTag = bitReader.readBits(8);
                            int descriptorLength = bitReader.readBits(8);
                            int descriptorEnd = descriptorLength + bitReader.getBytePosition();
                            // Tag 2 with a 16-bit id of 3 supplies the base string, and the last
                            // one read wins. The whole body of a tag 21 descriptor becomes the
                            // suffix, and any other tag is skipped.
                            if (descriptorTag == 2) {
                                int protocolId = bitReader.readBits(16);
                                bitReader.skipBits(8);
                                if (protocolId == 3) {
                                    while (bitReader.getBytePosition() < descriptorEnd) {
                                        int length = bitReader.readBits(8);
                                        Charset charset = Charsets.DEFAULT;
                                        byte[] bArr = new byte[length];
                                        bitReader.readBytes(length, bArr);
                                        str = new String(bArr, charset);
                                        int count = bitReader.readBits(8);
                                        for (int i = 0; i < count; i++) {
                                            bitReader.skipBytes(bitReader.readBits(8));
                                        }
                                    }
                                }
                            } else if (descriptorTag == 21) {
                                Charset charset2 = Charsets.DEFAULT;
                                byte[] bArr2 = new byte[descriptorLength];
                                bitReader.readBytes(descriptorLength, bArr2);
                                str2 = new String(bArr2, charset2);
                            }
                            // Jumping to the descriptor's end keeps the reader aligned whatever
                            // the branch consumed, including unknown tags and partly read bodies.
                            bitReader.setPosition(descriptorEnd * 8);
                        }
                        bitReader.setPosition(descriptorsEnd * 8);
                        // Entries lacking either string are dropped. An empty suffix yields a copy
                        // of the base alone; otherwise the result is base plus suffix, so "a/" and
                        // "b" give "a/b".
                        if (str != null && str2 != null) {
                            arrayList.add(new AitEntry(controlCode, str2.length() != 0 ? str.concat(str2) : new String(str)));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        parseResult = new ParseResult(arrayList);
                    }
                }
                return parseResult;
            default:
                return new ParseResult(readEntry(new BitSource(byteBuffer.array(), byteBuffer.limit())));
        }
    }
}
