package com.renvovan.player.utils;

import android.util.Log;

/** Debug log of the player's helpers. */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
