/*
 * Binding over DataBindingBase with no data of its own. invalidateAll sets one dirty bit and
 * requests a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports the bit in between.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class SingleViewBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362876, 1);
    }

    public SingleViewBinding(Object bindingComponent, View contentView, int includeFor) {
        super(bindingComponent, contentView, includeFor);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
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
        // Every id is reported as accepted and the value is dropped; nothing reads it later.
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
        // No observable field is registered, so this always returns false.
        return false;
    }
}
