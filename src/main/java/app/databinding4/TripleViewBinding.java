/*
 * Provides a binding for a layout with three mapped views that binds no data. executeBindings only
 * clears dirtyFlags. invalidateAll sets the flag to 1 and requests a rebind, so hasPendingBindings
 * is true until that pass. setVariable accepts any id without keeping the value. The constructor
 * passes its component, root and mapBindings count straight to DataBindingBase.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class TripleViewBinding extends DataBindingBase {

    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public TripleViewBinding(Object bindingComponent, View root, int mapBindings) {
        super(bindingComponent, root, mapBindings);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, since there are no variables to read.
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
    public final boolean onFieldChange(int id, Object obj, int mask) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Every id counts as handled and the value is dropped.
        return true;
    }

    static {
        // Three view ids get indexes 1 to 3 when the class loads.
        sViewsWithIds.put(2131363328, 1);
        sViewsWithIds.put(2131363209, 2);
        sViewsWithIds.put(2131362858, 3);
    }
}
