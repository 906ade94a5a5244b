package display;

import android.content.res.Resources;

/** Screen-size conversions for views built in code. */
public final class SdkConfig {
    private SdkConfig() {
    }

    /** dp to whole pixels at the screen's density, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
