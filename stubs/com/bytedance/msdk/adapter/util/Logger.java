package com.bytedance.msdk.adapter.util;

import android.util.Log;

/**
 * Stand-in for the ByteDance ad SDK's logger (com.bytedance.msdk), which no registry serves.
 */
public final class Logger {

    private Logger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
