package immersion;

import android.app.Activity;
import android.view.Window;

/**
 * The bar state of one activity (or of a fragment within it): its settings, applied to the window
 * through the immersionbar library.
 */
public final class ImmersionController {
    public Activity activity;
    public Window window;
    public boolean fragmentMode;
    /** A child bar (a fragment's) re-applies its parent's settings when released. */
    public boolean childMode;
    public ImmersionController parentBar;
    public int topInset;
    public int bottomInset;
    public int fitsMode;
    public boolean initialized;
    public BarSettings settings = new BarSettings();

    public Activity getActivity() {
        return activity;
    }

    public void attachWindow(Window window) {
        this.window = window;
    }

    /** Applies the settings to the activity's window. */
    public void applyBar() {
        if (activity == null) {
            return;
        }
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(activity);
        bar.hideBar(settings.barHide);
        bar.init();
        initialized = true;
    }

    /** Builds the bar again from scratch, for ROMs that lose it. */
    public void rebuildBar() {
        initialized = false;
        applyBar();
    }

    /** Measures the bars again and keeps their insets. */
    public void updateBarLayout() {
        if (activity == null) {
            return;
        }
        BarMetrics metrics = new BarMetrics(activity);
        topInset = metrics.statusBarHeight;
        bottomInset = metrics.navigationBarHeight;
    }
}
