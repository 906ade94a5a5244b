package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds community_activity_local_picker: the local video picker. It has no variables, so a pass
 * only clears the dirty flags; the screen fills the views of ActivityLocalPickerBinding.
 */
public final class CommunityActivityLocalPickerBinding extends ActivityLocalPickerBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long dirtyFlags = -1L;

    public CommunityActivityLocalPickerBinding(DataBindingComponent bindingComponent, View root,
            TextView backView, TextView emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, backView, emptyView, recyclerView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
