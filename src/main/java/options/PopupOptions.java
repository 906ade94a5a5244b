package options;

/**
 * Popup options as the video menus set them: popup.PopupOptions plus the flags these callers name
 * cancelable (back key closes), shadowBackground, destroyOnDismiss and viewMode.
 */
public class PopupOptions extends popup.PopupOptions {
    public Boolean cancelable;
    public Boolean shadowBackground;
    public Boolean destroyOnDismiss;
    public Boolean viewMode;
}
