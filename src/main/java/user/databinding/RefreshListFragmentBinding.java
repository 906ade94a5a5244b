/*
 * Concrete binding for a list fragment layout whose RecyclerView and SmartRefreshLayout come in
 * through the constructor and are kept by RefreshListBinding2. It declares no variables.
 * invalidateAll raises the dirty flag and requests a rebind, and executeBindings only lowers the
 * flag again.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListFragmentBinding extends RefreshListBinding2 {

    /**
     * Slot indices 1 and 2 for the refresh layout and expired view ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.expired_view, 2);
    }
    public long mDirtyFlags;

    public RefreshListFragmentBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent,
                                      RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        // The root comes first here, matching the parent's parameter order, unlike the dialog
        // bindings.
        super(root, bindingComponent, recyclerView, refreshLayout
        );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, running the bindings only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
