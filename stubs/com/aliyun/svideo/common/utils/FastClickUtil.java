package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

/**
 * Stand-in for the Aliyun short-video kit's FastClickUtil (com.aliyun.svideo.common.utils), which no
 * registry serves: tells a tap that follows the last one too closely.
 */
public final class FastClickUtil {

    /** Taps closer together than this count as one repeated tap. */
    private static final long MIN_INTERVAL_MS = 500;

    private static long lastClick = -1;

    private FastClickUtil() {
    }

    /** True when the last call was less than MIN_INTERVAL_MS ago; each call counts as a tap. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick >= 0 && now >= lastClick && now - lastClick < MIN_INTERVAL_MS;
        lastClick = now;
        return fast;
    }
}
