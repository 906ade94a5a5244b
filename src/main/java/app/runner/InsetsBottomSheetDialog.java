package app.runner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog that keeps its sheet clear of the system bars: behavior and container
 * are the sheet's, and insetsCallback the one insets callback that the sheet has at a time.
 */
public class InsetsBottomSheetDialog extends BottomSheetDialog {
    public BottomSheetBehavior behavior;
    public FrameLayout container;
    public InsetsSheetCallback insetsCallback;

    public InsetsBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
