package commonutil;

import java.io.Closeable;
import java.util.Objects;

/** Stream and value helpers of the download signer. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** Closes the stream, ignoring null and any failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
