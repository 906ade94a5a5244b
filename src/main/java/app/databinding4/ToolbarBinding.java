/*
 * A binding with no variables and no view updates. Two static table entries are filled at class
 * load. invalidateAll sets the pending word to 1 and then requests a rebind, and executeBindings
 * clears it again.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class ToolbarBinding extends DataBindingBase {
    public static final SparseIntArray viewIdIndex;
    /**
     * Non-zero means a rebind is pending. hasPendingBindings reads it under the same lock that the
     * writers take.
     */
    public long pendingBindingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(2131362808, 1);
        viewIdIndex.put(2131362863, 2);
    }

    public ToolbarBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            this.pendingBindingFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingBindingFlags != 0L ? true : false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.pendingBindingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int _localfieldId, Object object, int _fieldId) {
        // No field is observed, so a change reported here never triggers a rebind.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
