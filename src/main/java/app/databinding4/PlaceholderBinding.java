/*
 * A binding with no variables and no view updates, whose only state is a pending-flag word.
 * invalidateAll sets the word to 1 and then asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. The static table gets its single entry once,
 * when the class loads.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class PlaceholderBinding extends DataBindingBase {
    public static final SparseIntArray viewIdIndex;
    /**
     * Bit 0 marks a pending rebind. Each method here that reads or writes it first takes this
     * object's monitor.
     */
    public long pendingBindingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(2131362750, 1);
    }

    public PlaceholderBinding(Object component, View root, int localFieldCount) {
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
        // Always returns false, so a field change never schedules a rebind on its own.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
