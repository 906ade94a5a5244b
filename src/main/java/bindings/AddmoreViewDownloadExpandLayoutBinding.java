package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds addmore_view_download_expand_layout: the expandable panel that lists more episodes to download.
 * It has no variables, so a pass only clears the dirty flags.
 */
public final class AddmoreViewDownloadExpandLayoutBinding extends ViewDataBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** The episodes to pick from. */
    public final RecyclerView recyclerView;

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public AddmoreViewDownloadExpandLayoutBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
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
            mDirtyFlags = 0L;
        }
    }
}
