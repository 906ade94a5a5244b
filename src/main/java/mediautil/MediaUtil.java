package mediautil;

import android.os.Build;

/** Facts about the device that the media code checks. */
public final class MediaUtil {
    /** The Android API level the app runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
