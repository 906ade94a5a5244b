package immersion;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;

/**
 * Collects an activity's status and navigation bar settings and applies them in one go on init,
 * through the immersionbar library.
 */
public final class ImmersionBar {
    public final Activity activity;
    /**
     * 0 leaves the content under the status bar; 1 pads the title bar view below it; 3 sizes the
     * status bar view to the bar's height.
     */
    public int mFitsStatusBarType;
    public final BarParams mBarParams = new BarParams();

    private BarHide barHide;
    private int statusBarColorRes;
    private boolean darkFont;
    private boolean transparentStatusBar;
    private float statusBarAlpha = -1F;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Which bars to hide once init runs. */
    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** A colour resource for the status bar. */
    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        mBarParams.statusBarColorEnabled = true;
        return this;
    }

    /** A see-through status bar, so the content shows beneath it. */
    public ImmersionBar transparentStatusBar() {
        this.transparentStatusBar = true;
        return this;
    }

    /** How opaque the status bar colour is drawn (0 clear, 1 solid); the icons follow statusBarDarkFont. */
    public ImmersionBar statusBarAlpha(float alpha, boolean withDark) {
        this.statusBarAlpha = alpha;
        return this;
    }

    /** Dark status bar icons, for light backgrounds. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** Applies the collected settings to the activity's window. */
    public void init() {
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(activity);
        if (mFitsStatusBarType == 1 && mBarParams.titleBarView != null) {
            bar.titleBar(mBarParams.titleBarView);
        }
        if (mFitsStatusBarType == 3 && mBarParams.statusBarView != null) {
            bar.statusBarView(mBarParams.statusBarView);
        }
        if (transparentStatusBar) {
            bar.transparentStatusBar();
        }
        if (statusBarColorRes != 0) {
            bar.statusBarColor(statusBarColorRes);
        }
        if (statusBarAlpha >= 0F) {
            bar.statusBarAlpha(statusBarAlpha);
        }
        bar.statusBarDarkFont(darkFont);
        if (barHide != null) {
            bar.hideBar(barHide);
        }
        bar.init();
    }
}
