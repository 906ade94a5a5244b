/*
 * Keeps one shared copy of the system display's pixel size, built on the first getInstance call;
 * the method is synchronized so concurrent first calls create only one instance.
 */
package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's size in pixels, read when first asked for. */
public final class ScreenInfo {
    private static ScreenInfo instance;

    public final int width;
    public final int height;

    private ScreenInfo(DisplayMetrics metrics) {
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
    }

    public static synchronized ScreenInfo getInstance() {
        if (instance == null) {
            // Measured only once, so width and height keep their first values even if the screen
            // later rotates or resizes.
            instance = new ScreenInfo(Resources.getSystem().getDisplayMetrics());
        }
        return instance;
    }
}
