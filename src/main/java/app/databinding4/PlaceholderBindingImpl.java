/*
 * Minimal binding on DataBindingBase that holds no view fields and binds nothing. Its only state
 * is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it.
 * sIdMap pairs two fixed integer keys with the indexes 1 and 2.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class PlaceholderBindingImpl extends DataBindingBase  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362808, 1);
        sIdMap.put(2131362873, 2);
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

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports success for every id while ignoring the value.
        return true;
    }

    public PlaceholderBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // Unlike the ViewDataBinding subclasses here, which fix the local field count at 0, this
        // constructor passes the caller's count straight through.
        super(bindingComponent, root, localFieldCount);
    }
}
