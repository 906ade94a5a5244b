package config;

import android.content.Context;
import android.util.Log;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the distribution channel written into the installed APK: values[0] is the ZIP comment of
 * the APK (where channel tools put a JSON object such as {"hume_channel_id":"..."}), values[1] a
 * second source that stays null where there is none. load runs once; callers set loaded.
 */
public final class ChannelReader {
    public static boolean loaded;
    public static final String[] values = new String[2];

    private ChannelReader() {
    }

    public static void load(Context context) {
        try {
            values[0] = readZipComment(context.getApplicationInfo().sourceDir);
        } catch (Exception e) {
            Log.w("ChannelReader", "no channel in the APK", e);
        }
    }

    /** The comment of the ZIP's end-of-central-directory record; null when it has none. */
    static String readZipComment(String path) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long length = file.length();
            // The record is 22 bytes plus a comment of at most 65535 bytes, at the end of the file.
            int window = (int) Math.min(length, 22 + 65535);
            byte[] tail = new byte[window];
            file.seek(length - window);
            file.readFully(tail);
            for (int i = window - 22; i >= 0; i--) {
                if (tail[i] == 0x50 && tail[i + 1] == 0x4b && tail[i + 2] == 0x05 && tail[i + 3] == 0x06) {
                    int commentLength = (tail[i + 20] & 0xff) | ((tail[i + 21] & 0xff) << 8);
                    if (commentLength == 0 || i + 22 + commentLength > window) {
                        return null;
                    }
                    return new String(tail, i + 22, commentLength, StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }
}
