package crypto;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES (CBC, PKCS5 padding) for the encrypted preferences: the 24-character cipher key is
 * the DESede key and the preference key, padded or cut to 8 bytes, the IV, so each entry gets its
 * own IV. Also reads this process's name and logs failures for the callers that share it.
 */
public final class TripleDesCipher {
    private static final String TAG = "TripleDesCipher";

    private TripleDesCipher() {
    }

    public static byte[] encrypt(String cipherKey, String ivSource, byte[] data) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, cipherKey, ivSource).doFinal(data);
    }

    public static byte[] decrypt(String cipherKey, String ivSource, byte[] data) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, cipherKey, ivSource).doFinal(data);
    }

    private static Cipher cipher(int mode, String cipherKey, String ivSource) throws Exception {
        byte[] iv = new byte[8];
        byte[] source = (ivSource == null ? "" : ivSource).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(source, 0, iv, 0, Math.min(8, source.length));
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(new DESedeKeySpec(cipherKey.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(iv));
        return cipher;
    }

    /** This process's name from /proc/self/cmdline; null when it can't be read. */
    public static String read(Context context) {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            if (length <= 0) {
                return null;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }
}
