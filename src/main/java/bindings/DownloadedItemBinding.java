package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds downloaded_item: a row of the completed downloads. It has no variables, so a pass only
 * clears the dirty flags; the screen or adapter fills the views.
 */
public final class DownloadedItemBinding extends binding.GroupItemBinding {

    public DownloadedItemBinding(DataBindingComponent bindingComponent, View root, ImageView actionView,
            ImageView badgeView, ImageView coverView, TextView countView, TextView sizeView,
            ImageView checkView, RelativeLayout badgeLayout, TextView titleView) {
        super(bindingComponent, root, actionView, badgeView, coverView, countView, sizeView, checkView,
                badgeLayout, titleView);
    }
}
