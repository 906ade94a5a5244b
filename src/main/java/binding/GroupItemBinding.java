package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;

/**
 * Base for a row of the completed downloads, one per album: cover, check mark for edit mode,
 * title, video count and size, the badge and the row's action arrow. GroupVideoAdapter fills it.
 */
public abstract class GroupItemBinding extends ViewlessBinding {
    public final ImageView actionView;
    public final ImageView badgeView;
    public final ImageView coverView;
    public final TextView countView;
    public final TextView sizeView;
    public final ImageView checkView;
    public final RelativeLayout badgeLayout;
    public final TextView titleView;

    public GroupItemBinding(DataBindingComponent bindingComponent, View root, ImageView actionView,
            ImageView badgeView, ImageView coverView, TextView countView, TextView sizeView, ImageView checkView,
            RelativeLayout badgeLayout, TextView titleView) {
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.badgeView = badgeView;
        this.coverView = coverView;
        this.countView = countView;
        this.sizeView = sizeView;
        this.checkView = checkView;
        this.badgeLayout = badgeLayout;
        this.titleView = titleView;
    }
}
