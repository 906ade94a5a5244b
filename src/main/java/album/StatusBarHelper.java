package album;

import android.content.res.Resources;

import com.jaldavan.base.base.BaseApplication;

/** The status bar's height in pixels, read once from the system resources. */
public final class StatusBarHelper {
    private static StatusBarHelper instance;

    public final int statusBarHeight;

    private StatusBarHelper(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public static synchronized StatusBarHelper getInstance() {
        if (instance == null) {
            instance = new StatusBarHelper(readStatusBarHeight(BaseApplication.getInstance().getResources()));
        }
        return instance;
    }

    /** The system's status_bar_height dimension; 0 where the system has none. */
    static int readStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
