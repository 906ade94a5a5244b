package immersion;

import android.view.View;

/**
 * The bar settings that one ImmersionBar applies on init.
 */
public final class BarParams {
    /** The view kept clear of the status bar; null for none. */
    public View titleBarView;
    /** The view sized to the status bar's height, standing in for it; null for none. */
    public View statusBarView;
    /** Whether the status bar takes a colour of its own instead of staying transparent. */
    public boolean statusBarColorEnabled;
}
