package cache;

import com.jaldavan.base.base.BaseApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Sizes of the app's cache folders, for the settings page's "clear cache" row. */
public final class CacheUtils {
    private CacheUtils() {
    }

    /** Bytes in the folder and all below it; 0 for a missing folder. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** The cache outside the image cache: the app's external cache folder. */
    public static long getExtraCacheSize() {
        return getFolderSize(BaseApplication.getInstance().getExternalCacheDir());
    }

    /** A byte count as text in B, KB, MB or GB with up to two decimals, e.g. 1572864 gives "1.5MB". */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
