package codec;

import android.util.Base64;

/** Base64 without line breaks, the form the encrypted preferences are stored in. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
