package app.util2;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import app.shared.DownloadConfig;

/**
 * Stream, error and download-folder helpers shared by the download, network and pay code.
 */
public abstract class IoUtils {

    /** The video downloader's settings. */
    public static final DownloadConfig settings = new DownloadConfig();
    /** The same settings, under the name the playlist reader uses. */
    public static final DownloadConfig defaultOptions = settings;

    /** Closes c, ignoring null and any failure to close. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Throws what the errors list holds, if anything: a single error as it is (wrapped when
     * checked), several together as one RuntimeException with the rest suppressed.
     */
    public static void throwIfAny(List<? extends Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        Throwable first = errors.get(0);
        if (errors.size() == 1) {
            if (first instanceof RuntimeException) {
                throw (RuntimeException) first;
            }
            if (first instanceof Error) {
                throw (Error) first;
            }
            throw new RuntimeException(first);
        }
        RuntimeException all = new RuntimeException(errors.size() + " exceptions occurred.", first);
        for (int i = 1; i < errors.size(); i++) {
            all.addSuppressed(errors.get(i));
        }
        throw all;
    }

    /** The folder name of a download: the MD5 of its URL in hex. */
    public static String buildDirName(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The public key of a signing certificate (as the package manager gives it), as the hex of its
     * encoded form; null when the bytes aren't a certificate.
     */
    public static String getPublicKey(Object context, byte[] certificate) {
        try {
            byte[] key = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey().getEncoded();
            return String.format("%0" + (key.length * 2) + "x", new BigInteger(1, key));
        } catch (CertificateException | RuntimeException e) {
            return null;
        }
    }

    /** Logs that an activity could not be started for the caller. */
    public static void reportStartFailure(Object callerInfo, Object activity, String action) {
        Log.w("IoUtils", action + " failed for " + activity + " (" + callerInfo + ")");
    }

    /** Hands the event to the app's event bus, for whatever subscriber waits for that kind. */
    public static void post(Object event) {
        app.media.handler.EventBus.getDefault().post(event);
    }
}
