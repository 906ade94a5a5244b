/*
 * Animation listener that acts when the dismiss fade ends: it hides the dialog's root view if that
 * view still exists, then finishes the host activity under the dialog's lock.
 */
package beta.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

public final class DismissAnimationListener implements Animation.AnimationListener {

    public final BetaDialogFragment dialog;

    public DismissAnimationListener(BetaDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        // The root may already be null if onDestroyView ran during the fade.
        if (dialog.rootView != null) {
            dialog.rootView.setVisibility(View.GONE);
        }
        synchronized (dialog) {
            final Activity activity = dialog.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
