/*
 * A Dialog that, when animationsEnabled is set, chooses the window animations from the window's
 * gravity just before showing.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public final class AnimatedDialog extends Dialog {

    public boolean animationsEnabled;
    public AnimatedDialog(Context context, int i) {
        super(context, i);
    }

    @Override
    public final void show() {
        if (this.animationsEnabled) {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                if (windowLayoutParams != null) {
                    int gravity = windowLayoutParams.gravity;
                    // Only gravities 17 and 80 get an animation. Any other gravity, a missing
                    // window or missing attributes leave the animations as they are.
                    if (gravity == 17) {
                        window.setWindowAnimations(2132018385);
                    } else if (gravity == 80) {
                        window.setWindowAnimations(2132018384);
                    }
                }
            }
        }
        // Animations are set before super.show() so they apply to this showing.
        super.show();
    }
}
