/*
 * Concrete binding for a fragment whose SmartRefreshLayout and RecyclerView come in through the
 * constructor and are stored by RefreshRecyclerBinding. With no variables and no observed fields,
 * a rebind only clears the flag that invalidateAll set; the views themselves are never changed
 * here.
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

public final class RefreshRecyclerFragmentBinding extends RefreshRecyclerBinding {

    /**
     * Slot indices 1 and 2 for the refresh layout and recycler view ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    /**
     * Nonzero while a rebind is pending; guarded by the instance lock.
     */
    public long mDirtyFlags;

    public RefreshRecyclerFragmentBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent,
                                          RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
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
        // Every id is reported as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view depends on binding data.
            mDirtyFlags = 0;
        }
    }
}
