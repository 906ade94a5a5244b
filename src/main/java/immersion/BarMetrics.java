package immersion;

import android.app.Activity;
import android.content.res.Resources;

/** The heights of an activity's status and navigation bars, read from the system's dimensions. */
public final class BarMetrics {
    public final int statusBarHeight;
    public final int navigationBarHeight;

    public BarMetrics(Activity activity) {
        Resources resources = activity.getResources();
        statusBarHeight = dimension(resources, "status_bar_height");
        navigationBarHeight = dimension(resources, "navigation_bar_height");
    }

    private static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
