package id3;

import java.util.ArrayList;
import java.util.Arrays;

import framefilter.FramePredicate;
import metadata.ParseResult;

/**
 * Splits an ID3v2 tag (header included) into its frames. Each frame the predicate accepts (all of
 * them when it is null) becomes a Frame entry holding its id and raw body.
 */
public final class Id3Decoder {

    /** One frame of a tag: its id and its body as stored. */
    public static final class Frame {
        public final String id;
        public final byte[] data;

        public Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }

    private final FramePredicate framePredicate;

    public Id3Decoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** The frames of the first size bytes of data, or null when they hold no ID3v2 tag. */
    public ParseResult decode(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int majorVersion = data[3] & 255;
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        int flags = data[5] & 255;
        int end = Math.min(size, 10 + synchSafe(data, 6));
        int position = 10;
        // An extended header (v3 and v4) comes before the frames and is skipped.
        if (majorVersion > 2 && (flags & 64) != 0 && position + 4 <= end) {
            int extendedSize = majorVersion == 4 ? synchSafe(data, position) : readInt(data, position) + 4;
            position += extendedSize;
        }
        int idLength = majorVersion == 2 ? 3 : 4;
        int headerLength = majorVersion == 2 ? 6 : 10;
        ArrayList<Frame> frames = new ArrayList<>();
        while (position + headerLength <= end) {
            // Padding (zero bytes) ends the frames.
            if (data[position] == 0) {
                break;
            }
            String id = new String(data, position, idLength, java.nio.charset.StandardCharsets.ISO_8859_1);
            int frameSize;
            if (majorVersion == 2) {
                frameSize = ((data[position + 3] & 255) << 16) | ((data[position + 4] & 255) << 8) | (data[position + 5] & 255);
            } else if (majorVersion == 3) {
                frameSize = readInt(data, position + 4);
            } else {
                frameSize = synchSafe(data, position + 4);
            }
            int bodyStart = position + headerLength;
            if (frameSize < 0 || bodyStart + frameSize > end) {
                break;
            }
            if (framePredicate == null || framePredicate.accept(majorVersion, id)) {
                frames.add(new Frame(id, Arrays.copyOfRange(data, bodyStart, bodyStart + frameSize)));
            }
            position = bodyStart + frameSize;
        }
        return new ParseResult(frames);
    }

    /** Four bytes of 7 bits each, as ID3 stores sizes. */
    private static int synchSafe(byte[] data, int offset) {
        return ((data[offset] & 127) << 21) | ((data[offset + 1] & 127) << 14) | ((data[offset + 2] & 127) << 7) | (data[offset + 3] & 127);
    }

    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 255) << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8) | (data[offset + 3] & 255);
    }
}
