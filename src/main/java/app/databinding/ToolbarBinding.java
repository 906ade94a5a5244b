/*
 * Toolbar binding with no variables; its dirtyFlags field only marks a rebind request from
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ToolbarBinding extends DataBindingBase {

    public long dirtyFlags;

    /**
     * Two view-id-to-index entries, filled when the class loads.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362808, 1);
        viewIds.put(2131362880, 2);

    }

    public ToolbarBinding(Object bindingComponent, View rootView, int viewID) {

        super(bindingComponent, rootView, viewID);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Treats every id as handled but stores nothing.
        return true;
    }

    public final boolean hasPendingBindings() {

        // Locked the same way as invalidateAll and executeBindings, which write the flag.
        synchronized (this) {

            if (this.dirtyFlags == 0) {

                return false;
            }
            return true;
        }
    }

    public final void invalidateAll() {

        synchronized (this) {

            this.dirtyFlags = 1;
        }
        // Outside the lock; the rebind it triggers runs executeBindings, which resets the flag to
        // 0.
        this.requestRebind();
    }

    public final void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }

    }
}
