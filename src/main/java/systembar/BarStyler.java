package systembar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Styles an activity's status and navigation bars: the caller sets what it wants, then apply()
 * hands it all to ImmersionBar.
 */
public final class BarStyler {

    /** The status bar's settings. */
    public static final class Config {
        /** The status bar's colour as an ARGB value; 0 is transparent. */
        public int statusBarColor;
        public boolean darkStatusText;
    }

    public final Activity activity;
    public final Config config = new Config();
    private int navigationBarColorRes;
    private float navigationBarAlpha;
    private boolean darkNavigationIcons;

    private BarStyler(Activity activity) {
        this.activity = activity;
    }

    public static BarStyler of(Activity activity) {
        return new BarStyler(activity);
    }

    public BarStyler darkStatusText(boolean dark) {
        config.darkStatusText = dark;
        return this;
    }

    /** The navigation bar's colour, a colour resource. */
    public BarStyler navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** How much the navigation bar's colour is darkened (0 to 1), and whether its icons are dark. */
    public BarStyler navigationBarAlpha(float alpha, boolean darkIcons) {
        navigationBarAlpha = alpha;
        darkNavigationIcons = darkIcons;
        return this;
    }

    public void apply() {
        ImmersionBar bar = ImmersionBar.with(activity)
                .statusBarColorInt(config.statusBarColor)
                .statusBarDarkFont(config.darkStatusText)
                .navigationBarAlpha(navigationBarAlpha)
                .navigationBarDarkIcon(darkNavigationIcons);
        if (navigationBarColorRes != 0) {
            bar.navigationBarColor(navigationBarColorRes);
        }
        bar.init();
    }
}
