package transform;

import java.util.List;

/**
 * What decoding a barcode's bits gave: the raw bytes, their text, the byte segments, the error
 * correction level, and for a QR code of a structured append the sequence number and parity
 * (-1 when there is none).
 */
public final class QrDecoderResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;
    public final int sequenceNumber;
    public final int parity;
    /** Extra facts about how it was decoded (a QrDecodeResult once the code was read mirrored). */
    public Object metadata;

    public QrDecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel) {
        this(rawBytes, text, byteSegments, ecLevel, -1, -1);
    }

    public QrDecoderResult(byte[] rawBytes, String text, List byteSegments, String ecLevel,
            int sequenceNumber, int parity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.sequenceNumber = sequenceNumber;
        this.parity = parity;
    }
}
