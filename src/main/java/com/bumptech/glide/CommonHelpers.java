package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collection;

/**
 * Small helpers shared by the app (and the root of its registered model base types): empty-list
 * and number checks, a guard against repeated taps and a post to the main thread.
 */
public abstract class CommonHelpers {

    // Taps closer together than this count as one repeated tap.
    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = -1;
    private static Handler mainHandler;

    /** Runs the task on the main thread, after what is already queued there. */
    public static void b(Runnable task) {
        synchronized (CommonHelpers.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    /** True when this tap follows the last one too closely; each call counts as a tap. */
    public static synchronized boolean g() {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = lastClickTime >= 0 && now - lastClickTime < CLICK_INTERVAL_MS;
        lastClickTime = now;
        return repeated;
    }

    /** True for a null or empty collection. */
    public static boolean h(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The text as an int, 0 when it is empty or no number. */
    public static int i(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
