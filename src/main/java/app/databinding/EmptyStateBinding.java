/*
 * Binding for a layout that declares no variables: setVariable and onFieldChange change nothing,
 * so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class EmptyStateBinding extends DataBindingBase {

    public long dirtyFlags;

    /**
     * Filled once when the class loads with two view-id-to-index entries.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362808, 1);
        viewIds.put(2131362878, 2);
    }

    public EmptyStateBinding(Object bindingComponent, View rootView, int viewID) {

        super(bindingComponent, rootView, viewID);


    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Any id is reported as accepted, but the data is dropped, so no call changes what is
        // drawn.
        return true;
    }

    public final boolean hasPendingBindings() {

        // Reads under the same lock that invalidateAll and executeBindings use to write
        // dirtyFlags, so it never sees a half-done update.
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

        // Called after the lock is released; the requested rebind runs executeBindings, which sets
        // the flag back to 0.
        this.requestRebind();
    }

    public final void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }
}
