package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the local video picker: the back button, the grid of the device's videos and the
 * text shown when there are none. It binds no variable; LocalVideoPickerActivity drives the views.
 */
public abstract class ActivityLocalPickerBinding extends ViewlessBinding {
    public final TextView backView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public ActivityLocalPickerBinding(DataBindingComponent bindingComponent, View root, TextView backView,
            TextView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.backView = backView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
