/*
 * Header binding with no variables; its only state is dirtyFlags, which invalidateAll sets to 1
 * and executeBindings resets to 0, so hasPendingBindings is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class HeaderBinding extends DataBindingBase {

    public long dirtyFlags;

    /**
     * Static table with two view-id-to-index entries, built when the class loads.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362808, 1);
        viewIds.put(2131362872, 2);

    }

    public HeaderBinding(Object bindingComponent, View rootView, int viewID) {

        super(bindingComponent, rootView, viewID);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Accepts any id but keeps none of the data, because the layout has no variables.
        return true;
    }

    public final boolean hasPendingBindings() {

        // The lock matches the writers in invalidateAll and executeBindings.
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

        // The rebind runs executeBindings, which only clears the flag.
        this.requestRebind();
    }

    public final void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }
}
