/*
 * Holds the RecyclerView from AbstractRecyclerBinding without binding any data. invalidateAll
 * raises a single dirty bit and requests a rebind, and executeBindings clears it, so
 * hasPendingBindings is true only between those two calls.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding extends AbstractRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362877, 1);
    }


    public RecyclerViewBinding(DataBindingComponent bindingComponent, View contentView, RecyclerView recyclerView) {
        super(bindingComponent, contentView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        // Clears the bit under the same lock that hasPendingBindings reads, since writes to a
        // plain long are not guaranteed atomic in Java.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, and the value is ignored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
