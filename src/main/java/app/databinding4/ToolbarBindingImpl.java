/*
 * Minimal DataBindingBase subclass with no view fields and nothing to bind. invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind, and executeBindings clears it. sIdMap pairs two fixed
 * integer keys with the indexes 1 and 2; the first key is shared with PlaceholderBindingImpl.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class ToolbarBindingImpl extends DataBindingBase  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static  {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362808, 1);
        sIdMap.put(2131362862, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
            this.mDirtyFlags = 1L;
        }

        // The rebind request ends in executeBindings, which here does nothing beyond clearing the
        // flag.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable as set while discarding it.
        return true;
    }

    public ToolbarBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The local field count comes from the caller rather than being fixed at 0.
        super(bindingComponent, root,localFieldCount);
    }
}
