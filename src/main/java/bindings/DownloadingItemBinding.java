package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds downloading_item: a row of a download in progress. It has no variables, so a pass only
 * clears the dirty flags; the screen or adapter fills the views.
 */
public final class DownloadingItemBinding extends downloadbinding.DownloadItemBinding {

    public DownloadingItemBinding(DataBindingComponent bindingComponent, View root, ImageView statusIcon,
            TextView retryView, ImageView checkView, ImageView coverView, LinearLayout actionLayout,
            ProgressBar progressBar, TextView progressTextView, TextView sizeView, TextView subtitleView,
            TextView statusView, TextView titleView) {
        super(bindingComponent, root, statusIcon, retryView, checkView, coverView, actionLayout, progressBar,
                progressTextView, sizeView, subtitleView, statusView, titleView);
    }
}
