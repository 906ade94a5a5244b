package titlebar;

/** Taps on a screen's title bar: its back arrow and its search button. */
public interface TitleBarListener {
    void onBackClick();

    void onSearchClick();
}
