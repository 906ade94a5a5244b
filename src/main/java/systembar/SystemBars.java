package systembar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Styles an activity's system bars: the caller sets its wishes, then init() hands them to
 * ImmersionBar.
 */
public final class SystemBars {

    /** The status bar's settings. */
    public static final class Params {
        /** The status bar's colour as an ARGB value; 0 is transparent. */
        public int statusBarColor;
    }

    public final Activity activity;
    public final Params params = new Params();
    private int navigationBarColorRes;
    private boolean darkFont;
    private boolean fitWindows;

    private SystemBars(Activity activity) {
        this.activity = activity;
    }

    public static SystemBars with(Activity activity) {
        return new SystemBars(activity);
    }

    /** The navigation bar's colour, a colour resource. */
    public SystemBars navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** Dark status bar text and icons, for a light bar. */
    public SystemBars darkFont() {
        darkFont = true;
        return this;
    }

    /** Keeps the content out from under the system bars. */
    public SystemBars fitWindows() {
        fitWindows = true;
        return this;
    }

    public void init() {
        ImmersionBar bar = ImmersionBar.with(activity)
                .statusBarColorInt(params.statusBarColor)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(fitWindows);
        if (navigationBarColorRes != 0) {
            bar.navigationBarColor(navigationBarColorRes);
        }
        bar.init();
    }
}
