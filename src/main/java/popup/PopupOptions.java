package popup;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * The options a popup is shown with. The popup views read these fields by name when they show and
 * close (see BasePopupView); a null flag means the popup's default.
 */
public class PopupOptions {
    public Boolean dismissOnBackPressed = Boolean.TRUE;
    public Boolean dismissOnTouchOutside = Boolean.TRUE;
    public Boolean autoDismiss = Boolean.TRUE;
    public Boolean hasShadowBg = Boolean.TRUE;
    /** Same as hasShadowBg, under the name some callers use. */
    public Boolean hasShadowBackground;
    public Boolean hasBlurBg = Boolean.FALSE;
    public Boolean hasBlur;
    public Boolean hasBlurBackground;
    public Boolean blurBackground;
    public Boolean autoFocusEditText = Boolean.FALSE;
    public Boolean autoFocusInput;
    public Boolean autoOpenSoftInput;
    public Boolean moveUpToKeyboard = Boolean.TRUE;
    public Boolean isDarkTheme = Boolean.FALSE;
    public Boolean hasStatusBar = Boolean.TRUE;
    public Boolean darkSet;
    public Boolean isViewMode = Boolean.FALSE;
    public Boolean enableDrag = Boolean.TRUE;
    public Boolean isDestroyOnDismiss = Boolean.FALSE;
    public Boolean isCommenExists;
    public Boolean centerHorizontal = Boolean.FALSE;
    public Boolean clear;
    /** The view an attached popup is placed against, under its callers' three names. */
    public View atView;
    public View anchorView;
    public View watchView;
    public PointF touchPoint;
    public PopupPosition popupPosition;
    /** The animator for the popup's content, under its callers' names. */
    public PopupAnimator customAnimator;
    public PopupAnimator popupAnimator;
    public PopupAnimator animator;
    public Object popupAnimation;
    /** The app's popup callback (onInit, onPopupDismissed, ...), under its callers' names. */
    public Object popupCallback;
    public Object callBack;
}
