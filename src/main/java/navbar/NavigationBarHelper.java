package navbar;

import android.view.View;

/** Keeps a view clear of the navigation bar by padding it with the bar's insets. */
public class NavigationBarHelper {
    public final View view;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    public NavigationBarHelper(View view) {
        this.view = view;
    }

    /** Pads the view by the stored insets; its top padding stays. */
    public void applyInsets() {
        view.setPadding(insetLeft, view.getPaddingTop(), insetRight, insetBottom);
    }
}
