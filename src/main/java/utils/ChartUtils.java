package utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Sizes for the chart components: their dp values become pixels of the device's screen. */
public final class ChartUtils {
    public static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private ChartUtils() {
    }

    public static float dpToPx(float dp) {
        return displayMetrics == null ? dp : dp * displayMetrics.density;
    }
}
