package appbar;

import android.app.Activity;

import com.hjq.bar.TitleBar;

/** The rank list's title bar taps: its left (back) button closes the screen. */
public final class AdapterHolder implements TitleBar.OnTitleBarListener {
    public final Activity activity;

    public AdapterHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        activity.finish();
    }
}
