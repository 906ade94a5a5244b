package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds channel_more_view: the list of more channels. It has no variables, so a pass only clears
 * the dirty flags; the screen fills the views.
 */
public final class ChannelMoreViewBinding extends ViewlessBinding {
    public final RecyclerView recyclerView;

    public ChannelMoreViewBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
