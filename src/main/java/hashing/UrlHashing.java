package hashing;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Cache file names for URLs: the MD5 of the URL in hex, plus the URL's file extension when it has
 * a short one ("…/a.mp4?x=1" gives "<md5>.mp4").
 */
public final class UrlHashing {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private UrlHashing() {
    }

    public static String toFileName(String url) {
        String extension = extension(url);
        String name = md5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    /** The extension of the URL's path (query left out), when it has 1 to 4 characters. */
    private static String extension(String url) {
        int query = url.indexOf('?');
        String path = query == -1 ? url : url.substring(0, query);
        int dot = path.lastIndexOf('.');
        int length = path.length() - dot - 1;
        if (dot == -1 || dot < path.lastIndexOf('/') || length < 1 || length > 4) {
            return "";
        }
        return path.substring(dot + 1);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[digest[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
