package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Stand-in for XPopup's PopupAnimator (com.lxj.xpopup), which no registry serves: only what this
 * app calls. Brings a popup's views in as it shows: by default a short fade.
 */
public class PopupAnimator {
    /** The view that moves; the popup fills it in when it is null. */
    public View targetView;

    public void animateShow() {
        targetView.setAlpha(0f);
        targetView.animate().alpha(1f).setDuration(200).start();
    }
}
