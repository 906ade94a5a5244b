package app.runner;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Pads a bottom sheet's top by as much as it slides under the status bar, so its content stays
 * readable, and takes the padding back when the sheet moves down again.
 */
public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final WindowInsetsCompat insets;
    private final int originalPaddingTop;
    // The window the sheet is shown in.
    public Window window;

    public InsetsSheetCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        this.originalPaddingTop = bottomSheet.getPaddingTop();
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        applyPadding(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        applyPadding(bottomSheet);
    }

    private void applyPadding(View bottomSheet) {
        int statusBarHeight = insets.getSystemWindowInsetTop();
        int under = statusBarHeight - bottomSheet.getTop();
        int paddingTop = under > 0 ? originalPaddingTop + under : originalPaddingTop;
        if (bottomSheet.getPaddingTop() != paddingTop) {
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), paddingTop, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}
