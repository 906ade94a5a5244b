package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds community_activity_local_picker: the local video picker. It has no variables, so a pass
 * only clears the dirty flags; the screen fills the views of ActivityLocalPickerBinding.
 */
public final class CommunityActivityLocalPickerBinding extends ActivityLocalPickerBinding {

    public CommunityActivityLocalPickerBinding(DataBindingComponent bindingComponent, View root,
            TextView backView, TextView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, backView, emptyView, recyclerView);
    }
}
