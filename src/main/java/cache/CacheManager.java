/*
 * Works out a memory scale: 4 below API 26, otherwise 1, and 0 on API 26 or later when the device
 * reports low RAM. It also keeps the ActivityManager and a CommentHeader built from the display
 * metrics.
 */
package cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import common.CommentHeader;

public final class CacheManager {
    public static final int MULTIPLIER;

    static {
        int builder;
        if (Build.VERSION.SDK_INT < 26) {
            builder = 4;
        } else {
            builder = 1;
        }
        MULTIPLIER = builder;
    }

    public final Context context;
    public final ActivityManager activityManager;
    public final CommentHeader screenMetrics;
    public float scale = MULTIPLIER;

    public CacheManager(Context context) {

        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.screenMetrics = new CommentHeader(18, context.getResources().getDisplayMetrics());
        // isLowRamDevice is only checked from API 26, so older devices keep 4.
        if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            scale = 0.0F;
        }
    }
}
