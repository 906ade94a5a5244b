package files;

import logging.Logger2;

/** Byte counts as text for the storage lines, e.g. 1536 gives "1.50KB". */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static String formatSize(long bytes) {
        return Logger2.formatSize(bytes);
    }
}
