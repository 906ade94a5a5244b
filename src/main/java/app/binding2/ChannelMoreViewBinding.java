package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds channel_more_view: the list of more channels. It has no variables, so a pass only clears
 * the dirty flags; the screen fills the views.
 */
public final class ChannelMoreViewBinding extends ViewDataBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RecyclerView recyclerView;

    /** All bits set until the first executeBindings. */
    public long dirtyFlags = -1L;

    public ChannelMoreViewBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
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
