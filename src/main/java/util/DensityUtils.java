package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Converts dp to pixels and reads the screen and status bar sizes. */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Pixels for the given dp in the given context, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** Height of the status bar in pixels, 0 when the system doesn't say. */
    public static int statusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Top padding for a layout drawn under the status bar: its height plus the given dp. */
    public static int topPadding(int dp) {
        return statusBarHeight() + (int) (dp * metrics().density + 0.5f);
    }

    public static int getStatusBarHeight(int dp) {
        return topPadding(dp);
    }

    public static int dpToPx(int dp) {
        return topPadding(dp);
    }

    public static int dp(int dp) {
        return topPadding(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }
}
