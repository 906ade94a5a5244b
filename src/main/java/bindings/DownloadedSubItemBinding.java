package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds downloaded_sub_item: a row of one downloaded video. It has no variables, so a pass only
 * clears the dirty flags; the screen or adapter fills the views.
 */
public final class DownloadedSubItemBinding extends binding.ItemBinding {

    public DownloadedSubItemBinding(DataBindingComponent bindingComponent, View root, ImageView actionView,
            ImageView checkView, ImageView coverView, TextView sizeView, TextView durationView,
            RelativeLayout durationLayout, TextView titleView) {
        super(bindingComponent, root, actionView, checkView, coverView, sizeView, durationView,
                durationLayout, titleView);
    }
}
