package app.util6;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple-DES (ECB, PKCS5 padding) for AdUtils' requests: a 24-character session key made once per
 * process, the cipher that encrypts request bodies with it, and the URL suffix that hands the key
 * to the server so that it can read the body and encrypt its answer with the same key.
 */
public final class DesCipher {
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static DesCipher instance;
    public static String keyString;
    public static String pathSuffix;
    public final Cipher encryptCipher;

    private DesCipher() throws Exception {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(24);
        for (int i = 0; i < 24; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        keyString = key.toString();
        pathSuffix = "?k=" + keyString;
        encryptCipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        encryptCipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyString.getBytes())));
    }

    public static synchronized DesCipher getInstance() throws Exception {
        if (instance == null) {
            instance = new DesCipher();
        }
        return instance;
    }
}
