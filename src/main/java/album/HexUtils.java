package album;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Lower-case hex digits and the MD5 digest that request signatures and file checksums use. */
public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /** The same digits, under the name the update checker reads. */
    public static final char[] hexDigits = HEX_DIGITS;
    /** Shared MD5 digest; digest() resets it for the next caller. */
    public static final MessageDigest digest;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private HexUtils() {
    }
}
