package app.comment2;

import android.graphics.Rect;
import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CommentInputDialog dialog;

    public LayoutChangeListener(CommentInputDialog commentInputDialog) {
        this.dialog = commentInputDialog;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Rect rect = new Rect();
        this.dialog.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Part of the root view below the visible frame, which is positive while the soft keyboard
        // covers the window. For example, root bottom 2000 on screen with visible bottom 1200 gives 800.
        View rootView = this.dialog.getWindow().getDecorView().getRootView();
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        int height = location[1] + rootView.getHeight() - rect.bottom;
        // Dismisses only when the keyboard goes from shown to hidden. A first layout without a
        // keyboard does nothing, since keyboardHeight starts at 0.
        if (height <= 0) {
            if (this.dialog.keyboardHeight > 0) {
                this.dialog.dismiss();
            }
        }
        this.dialog.keyboardHeight = height;
    }
}
