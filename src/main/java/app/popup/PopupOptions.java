package app.popup;

/**
 * The options of one popup, handed to a popup view as its options object; the popup reads them
 * by field name. A flag left null keeps the popup's default. Different callers use different
 * names for the anchor view (anchorView, atView, targetView), the callback (callback,
 * popupCallback) and the blur flag (blurBackground, hasBlurBg).
 */
public final class PopupOptions {
    public Boolean dismissOnBackPressed;
    public Boolean dismissOnTouchOutside;
    public Boolean autoDismiss;
    public Boolean hasShadowBg;
    public Boolean hasDarkTheme;
    public Boolean blurBackground;
    public Boolean hasBlurBg;
    public Boolean isDragDismiss;
    public Boolean requestFocus;
    public Boolean moveUpToKeyboard;
    public Boolean lightNavigationBar;
    public Boolean autoOpenSoftInput;
    public Boolean autoFocusEditText;
    public Object anchorView;
    public Object atView;
    public Object targetView;
    public Object callback;
    public Object popupCallback;
}
