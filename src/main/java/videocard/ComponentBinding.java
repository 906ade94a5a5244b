/*
 * Data binding for a card layout with no bound variables: invalidateAll sets the dirty flag and
 * requests a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is
 * set. setVariable accepts and discards every variable, and field changes never trigger a rebind.
 */
package videocard;

import binding.BaseCacheCardBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ComponentBinding extends BaseCacheCardBinding {

    public long dirtyFlags;

    public ComponentBinding(DataBindingComponent dataBindingComponent, View view, View rootView) {
        super(dataBindingComponent, view, rootView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // The lock keeps this clear from interleaving with the set in invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Returning true for every id makes the caller treat any variable as accepted, although
        // nothing is stored.
        return true;
    }
}
