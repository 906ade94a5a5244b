package app.util;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * A QR code's format information: its error-correction level and the index of its data mask,
 * read from the 15-bit BCH(15,5) code stored twice beside the finder patterns.
 */
public final class QrFormatInfo {
    // Generator of the BCH(15,5) code, and the mask that the standard XORs over the stored bits.
    private static final int FORMAT_GENERATOR = 0x537;
    private static final int FORMAT_MASK = 0x5412;

    public final ErrorCorrectionLevel errorCorrectionLevel;
    public final byte dataMask;

    private QrFormatInfo(int formatData) {
        // The two high bits are the level (01 L, 00 M, 11 Q, 10 H), the low three the mask.
        this.errorCorrectionLevel = ErrorCorrectionLevel.forBits((formatData >> 3) & 0x03);
        this.dataMask = (byte) (formatData & 0x07);
    }

    /**
     * Decodes the two readings of the format bits: the 5 data bits of the stored code nearest to
     * either reading, when at most 3 bits differ; null otherwise.
     */
    public static QrFormatInfo decode(int formatBits1, int formatBits2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestData = 0;
        for (int data = 0; data < 32; data++) {
            int stored = encode(data);
            if (stored == formatBits1 || stored == formatBits2) {
                return new QrFormatInfo(data);
            }
            int difference = Integer.bitCount(formatBits1 ^ stored);
            if (difference < bestDifference) {
                bestDifference = difference;
                bestData = data;
            }
            // The second reading counts only when it differs from the first.
            if (formatBits1 != formatBits2) {
                difference = Integer.bitCount(formatBits2 ^ stored);
                if (difference < bestDifference) {
                    bestDifference = difference;
                    bestData = data;
                }
            }
        }
        return bestDifference <= 3 ? new QrFormatInfo(bestData) : null;
    }

    /** The 5 data bits with their 10 check bits, masked as they are stored in the symbol. */
    private static int encode(int data) {
        int remainder = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if ((remainder & (1 << bit)) != 0) {
                remainder ^= FORMAT_GENERATOR << (bit - 10);
            }
        }
        return ((data << 10) | remainder) ^ FORMAT_MASK;
    }
}
