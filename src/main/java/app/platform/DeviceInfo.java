package app.platform;

import android.os.Build;

/**
 * Facts about the device that the media code branches on.
 */
public final class DeviceInfo {
    /** The Android API level the app runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
