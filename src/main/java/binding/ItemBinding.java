package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

/**
 * Base for a row of one downloaded video: cover with its duration, check mark for edit mode,
 * title, size and the row's action arrow. SingleVideoAdapter fills it.
 */
public abstract class ItemBinding extends ViewlessBinding {
    public final ImageView actionView;
    public final ImageView checkView;
    public final ImageView coverView;
    public final TextView sizeView;
    public final TextView durationView;
    public final RelativeLayout durationLayout;
    public final TextView titleView;

    public ItemBinding(DataBindingComponent bindingComponent, View root, ImageView actionView, ImageView checkView,
            ImageView coverView, TextView sizeView, TextView durationView, RelativeLayout durationLayout,
            TextView titleView) {
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.checkView = checkView;
        this.coverView = coverView;
        this.sizeView = sizeView;
        this.durationView = durationView;
        this.durationLayout = durationLayout;
        this.titleView = titleView;
    }
}
