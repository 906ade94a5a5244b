/*
 * Provides a concrete binding for the recycler and refresh layout that binds no data.
 * executeBindings only clears dirtyFlags. invalidateAll sets the flag to 1, so hasPendingBindings
 * reports true until the next pass. setVariable accepts any id without storing the value. A static
 * table pairs two view ids with indexes.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    public RecyclerRefreshBindingImpl(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(root, bindingComponent, recyclerView, refreshLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, clearing the flag is the whole pass; it makes hasPendingBindings
            // return false afterwards.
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
        // Reports every id as handled while keeping nothing.
        return true;
    }

    static {
        // The table is built in a local variable and then published; it holds two view ids with
        // indexes 1 and 2.
        SparseIntArray map = new SparseIntArray();
        sViewsWithIds = map;
        map.put(2131362808, 1);
        map.put(2131362331, 2);
    }
}
