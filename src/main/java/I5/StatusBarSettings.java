package I5;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar settings of one activity, collected by the short calls the screens chain and applied
 * through the immersionbar library when g() runs.
 */
public final class StatusBarSettings {

    /** The colour values the screens may set directly before init. */
    public static final class Params {
        /** Status bar colour as a colour int; 0 leaves the library's default. */
        public int a;
    }

    public final Activity a;
    public final Params h = new Params();

    private boolean fitsSystemWindows;
    private boolean autoDarkMode;
    private boolean darkFont;
    private boolean navigationDarkIcon;
    private float navigationDarkAlpha;

    private StatusBarSettings(Activity activity) {
        this.a = activity;
    }

    /** Starts the settings of one activity. */
    public static StatusBarSettings p(Activity activity) {
        return new StatusBarSettings(activity);
    }

    /** Keeps the content below the status bar. */
    public StatusBarSettings d() {
        fitsSystemWindows = true;
        return this;
    }

    /** Picks dark or light icons from the status bar colour. */
    public StatusBarSettings a() {
        autoDarkMode = true;
        return this;
    }

    /** A colour resource for the status bar. */
    public StatusBarSettings i(int colorRes) {
        h.a = ContextCompat.getColor(a, colorRes);
        return this;
    }

    /** Dark status bar icons, for light backgrounds. */
    public StatusBarSettings n(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Dark navigation bar icons; where the system can't draw them, the bar is darkened by alpha. */
    public StatusBarSettings j(float alpha, boolean dark) {
        navigationDarkIcon = dark;
        navigationDarkAlpha = alpha;
        return this;
    }

    /** Applies the collected settings to the activity's window. */
    public void g() {
        ImmersionBar bar = ImmersionBar.with(a);
        bar.fitsSystemWindows(fitsSystemWindows);
        if (h.a != 0) {
            bar.statusBarColorInt(h.a);
        }
        bar.statusBarDarkFont(darkFont);
        if (autoDarkMode) {
            bar.autoDarkModeEnable(true);
        }
        if (navigationDarkIcon) {
            bar.navigationBarDarkIcon(true, navigationDarkAlpha);
        }
        bar.init();
    }
}
