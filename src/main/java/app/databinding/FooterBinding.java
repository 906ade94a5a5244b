/*
 * Footer binding with no variables; like the other variable-free bindings here, it only tracks
 * whether a rebind is pending through dirtyFlags, set to 1 by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class FooterBinding extends DataBindingBase {

    public long dirtyFlags;

    /**
     * Two view-id-to-index entries, filled once when the class loads.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363030, 1);
        viewIds.put(2131363442, 2);

    }

    public FooterBinding(Object bindingComponent, View rootView, int viewID) {

        super(bindingComponent, rootView, viewID);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public final boolean hasPendingBindings() {

        // Uses the same lock as invalidateAll and executeBindings, which write this flag.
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

        // Requested outside the lock; executeBindings has nothing to bind and only resets the
        // flag.
        this.requestRebind();
    }

    public final void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }
}
