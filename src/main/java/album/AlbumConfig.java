package album;

import com.jaldavan.base.base.BaseApplication;

/** Layout values shared by full-screen pages: topOffset keeps content clear of the status bar. */
public final class AlbumConfig {
    private static AlbumConfig instance;

    /** Top margin in pixels: the status bar's height. */
    public final int topOffset;

    private AlbumConfig(int topOffset) {
        this.topOffset = topOffset;
    }

    public static synchronized AlbumConfig getInstance() {
        if (instance == null) {
            instance = new AlbumConfig(StatusBarHelper.readStatusBarHeight(BaseApplication.getInstance().getResources()));
        }
        return instance;
    }
}
