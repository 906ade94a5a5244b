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
        // covers the window. For example, root 2000 with visible bottom 1200 gives 800.
        int height = this.dialog.getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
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
