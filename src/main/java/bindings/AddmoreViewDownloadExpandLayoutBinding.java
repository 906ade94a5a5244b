package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding2.ViewlessBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds addmore_view_download_expand_layout: the expandable panel that lists more episodes to download.
 * It has no variables, so a pass only clears the dirty flags.
 */
public final class AddmoreViewDownloadExpandLayoutBinding extends ViewlessBinding {

    /** The episodes to pick from. */
    public final RecyclerView recyclerView;

    public AddmoreViewDownloadExpandLayoutBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
