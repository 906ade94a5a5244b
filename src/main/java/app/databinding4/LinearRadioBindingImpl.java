/*
 * Concrete binding for LinearRadioBinding that carries no data, only the dirty-flag cycle:
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero. sIdMap, built once at class load, pairs six
 * fixed integer keys with the indexes 1 to 6.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

public final class LinearRadioBindingImpl extends LinearRadioBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362823, 1);
        sIdMap.put(2131362788, 2);
        sIdMap.put(2131362789, 3);
        sIdMap.put(2131362790, 4);
        sIdMap.put(2131362791, 5);
        sIdMap.put(2131362508, 6);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; the layout and radio group keep whatever state they
            // already have.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is reported as accepted and its value is discarded.
        return true;
    }

    public LinearRadioBindingImpl(DataBindingComponent bindingComponent,  View root, LinearLayout linearLayout, RadioGroup radioGroup) {
        // Forwards the two views in the same order the base constructor assigns them.
        super(bindingComponent, root,linearLayout,radioGroup);
    }
}
