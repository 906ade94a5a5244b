/*
 * Concrete RefreshRecyclerBinding with no bound data: invalidateAll sets mDirtyFlags to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it. sIdMap pairs two
 * fixed integer keys with the indexes 1 and 2, and is filled once at class load.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBindingImpl extends RefreshRecyclerBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;
    static  {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362808, 1);
        sIdMap.put(2131362873, 2);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the list and refresh layout are not touched.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every id, storing nothing.
        return true;
    }

    /**
     * Keeps the root-first argument order of RefreshRecyclerBinding's constructor.
     */
    public RefreshRecyclerBindingImpl(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {super(root, bindingComponent, recyclerView,refreshLayout);}
}
