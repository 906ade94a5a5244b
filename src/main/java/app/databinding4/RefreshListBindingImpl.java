/*
 * Provides a concrete binding for the refresh list layout that carries no data. executeBindings
 * just clears dirtyFlags. invalidateAll sets it to 1 and requests a rebind, so hasPendingBindings
 * stays true until that pass runs. setVariable accepts any id and discards the value.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBindingImpl extends RefreshListBinding2 {

    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView) {
        super(bindingComponent, root, recyclerView, refreshLayout, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist to read, so clearing the pending flag under the lock is all a
            // pass does.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int bitsIndex) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is reported as handled and the value is discarded.
        return true;
    }

    static {
        // Three view ids get indexes 1 to 3. Nothing else is stored.
        SparseIntArray map = new SparseIntArray();
        sViewsWithIds = map;
        map.put(2131363110, 1);
        map.put(2131362808, 2);
        map.put(2131362019, 3);
    }
}
