/*
 * List-page binding built on BaseCacheCardBinding and given a header view; it declares no
 * variables, so the only work it does is set dirtyFlags on invalidateAll and clear it in
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import basebinding.BaseCacheCardBinding;

public final class ListPageBinding extends BaseCacheCardBinding {

    public long dirtyFlags;

    /**
     * Four view-id-to-index entries, filled once when the class loads.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362163, 1);
        viewIds.put(2131363030, 2);
        viewIds.put(2131362474, 3);
        viewIds.put(2131363445, 4);
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View rootView, View header) {

        // The header view is passed on to BaseCacheCardBinding and not kept here.
        super(bindingComponent, rootView, header);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Every id counts as handled; the data is not stored and triggers no rebind.
        return true;
    }

    public final boolean hasPendingBindings() {

        // Synchronised with the writes in invalidateAll and executeBindings.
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

        // Scheduled after the flag is set; the resulting executeBindings only resets it.
        this.requestRebind();
    }

    public final void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }
}
