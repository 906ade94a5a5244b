package app.player;

import android.os.Build;

/**
 * Facts about the device that the player's event code reads.
 */
public final class PlayerUtil {
    /** The Android API level the app runs on. */
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private PlayerUtil() {
    }
}
