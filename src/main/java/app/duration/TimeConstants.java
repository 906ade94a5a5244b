/*
 * Exposes a single int constant, DEFAULT, set to zero at class load.
 */
package app.duration;

import platform.PlatformConfig;

public abstract class TimeConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Integer value = PlatformConfig.VALUE;
    }

}
