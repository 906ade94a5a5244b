package app.common;

/**
 * Checksum tables of the media parsers.
 */
public final class CodecUtil {
    /** CRC-8 with polynomial x^8 + x^2 + x + 1 (0x07), as FLAC frame headers use, one entry a byte. */
    public static final int[] CRC8_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            CRC8_TABLE[i] = crc;
        }
    }

    private CodecUtil() {
    }
}
