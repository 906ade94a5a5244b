package animation;

import com.lxj.xpopup.animator.PopupAnimator;

/** Slides a drawer popup in from the right edge of the screen. */
public class DrawerPopupAnimator extends PopupAnimator {
    @Override
    public void animateShow() {
        int width = targetView.getWidth() > 0 ? targetView.getWidth() : targetView.getResources().getDisplayMetrics().widthPixels;
        targetView.setTranslationX(width);
        targetView.animate().translationX(0f).setDuration(250).start();
    }
}
