package immersion;

import com.gyf.immersionbar.BarHide;

/** What an ImmersionController applies: which bars to hide, and when the bar is built again. */
public final class BarSettings {
    public BarHide barHide = BarHide.FLAG_SHOW_BAR;
    /** Rebuild the bar after a configuration change (special ROMs only). */
    public boolean refreshOnConfigChange;
    /** Rebuild the bar on each resume (special ROMs only). */
    public boolean refreshOnResume;
}
