package app.util;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import transform.BitSource;

/** Decodes the segments of a QR code's data stream, one mode each, appending their text. */
public final class QrDataDecoder {
    // The 45 characters of alphanumeric mode, in code order.
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    private QrDataDecoder() {
    }

    /** Digits come in groups of three in 10 bits, with a last group of two (7 bits) or one (4). */
    public static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        while (count > 0) {
            int digits = Math.min(count, 3);
            int width = digits == 3 ? 10 : digits == 2 ? 7 : 4;
            if (bits.available() < width) {
                throw FormatException.getFormatInstance();
            }
            int value = bits.readBits(width);
            String text = Integer.toString(value);
            if (text.length() > digits) {
                throw FormatException.getFormatInstance();
            }
            // A group keeps its leading zeros: 7 in a three-digit group is "007".
            for (int i = text.length(); i < digits; i++) {
                result.append('0');
            }
            result.append(text);
            count -= digits;
        }
    }

    /**
     * Characters come in pairs in 11 bits (first * 45 + second), a last single one in 6. Under
     * FNC1, "%" stands for the GS separator and "%%" for a percent sign.
     */
    public static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        int start = result.length();
        while (count > 0) {
            if (count >= 2) {
                if (bits.available() < 11) {
                    throw FormatException.getFormatInstance();
                }
                int pair = bits.readBits(11);
                result.append(alphanumericChar(pair / 45)).append(alphanumericChar(pair % 45));
                count -= 2;
            } else {
                if (bits.available() < 6) {
                    throw FormatException.getFormatInstance();
                }
                result.append(alphanumericChar(bits.readBits(6)));
                count--;
            }
        }
        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i + 1 < result.length() && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1d);
                    }
                }
            }
        }
    }

    /**
     * count raw bytes, kept in byteSegments and read as text in the ECI's character set, or in
     * the one the bytes look like when no ECI came before.
     */
    public static void decodeByteSegment(BitSource bits, StringBuilder result, int count, CharacterSetECI eci,
            Collection byteSegments, Map hints) throws FormatException {
        if (8 * count > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) bits.readBits(8);
        }
        Charset charset = eci != null ? eci.getCharset() : StringUtils.guessCharset(bytes, (Map<DecodeHintType, ?>) hints);
        result.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    /** Shift_JIS characters in 13 bits each. */
    public static void decodeKanjiSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        // The 13 bits hold (high byte * 0xC0 + low byte) of the code less 0x8140, or less 0xC140
        // for the upper block.
        result.append(readDoubleByte(bits, count, 0xc0, 0x1f00, 0x8140, 0xc140, "Shift_JIS"));
    }

    /** GB2312 characters in 13 bits each (the Chinese mode of subset 1). */
    public static void decodeHanziSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        result.append(readDoubleByte(bits, count, 0x60, 0x0a00, 0xa1a1, 0xa6a1, "GB2312"));
    }

    private static String readDoubleByte(BitSource bits, int count, int rowSize, int split, int lowBase, int highBase,
            String charsetName) throws FormatException {
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(13);
            int assembled = ((value / rowSize) << 8) | (value % rowSize);
            assembled += assembled < split ? lowBase : highBase;
            bytes[2 * i] = (byte) (assembled >> 8);
            bytes[2 * i + 1] = (byte) assembled;
        }
        return new String(bytes, Charset.forName(charsetName));
    }

    private static char alphanumericChar(int value) throws FormatException {
        if (value >= ALPHANUMERIC.length()) {
            throw FormatException.getFormatInstance();
        }
        return ALPHANUMERIC.charAt(value);
    }
}
