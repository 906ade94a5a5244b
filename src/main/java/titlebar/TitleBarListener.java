package titlebar;

import com.hjq.bar.TitleBar;

/** Taps on a screen's title bar: its back arrow (the left view) and its search button (the right view). */
public interface TitleBarListener extends TitleBar.OnTitleBarListener {
    void onBackClick();

    void onSearchClick();

    @Override
    default void onLeftClick(TitleBar titleBar) {
        onBackClick();
    }

    @Override
    default void onRightClick(TitleBar titleBar) {
        onSearchClick();
    }
}
