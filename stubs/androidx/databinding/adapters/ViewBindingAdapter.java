package androidx.databinding.adapters;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's ViewBindingAdapter (androidx.databinding.adapters), which
 * no registry serves: only the adapters the project's bindings call.
 */
public class ViewBindingAdapter {

    /** Sets the top padding, in pixels rounded to the nearest whole one. */
    public static void setPaddingTop(View view, float paddingTop) {
        view.setPadding(view.getPaddingLeft(), Math.round(paddingTop), view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
