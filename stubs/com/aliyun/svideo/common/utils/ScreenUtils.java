package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the Aliyun short-video kit's ScreenUtils (com.aliyun.svideo.common.utils), which no
 * registry serves: the screen's size in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
