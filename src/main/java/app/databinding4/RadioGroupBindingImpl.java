/*
 * Concrete RadioGroupBinding with no bound data: invalidateAll sets mDirtyFlags to 1 and requests
 * a rebind, executeBindings resets it, and hasPendingBindings reports it. sIdMap is built once at
 * class load from five fixed integer keys mapped to the indexes 1 to 5, the same first five pairs
 * that LinearRadioBindingImpl uses.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

public final class RadioGroupBindingImpl extends RadioGroupBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362823, 1);
        sIdMap.put(2131362788, 2);
        sIdMap.put(2131362789, 3);
        sIdMap.put(2131362790, 4);
        sIdMap.put(2131362791, 5);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; the radio group is left as it is.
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
        // False for every field change, so no rebind is ever scheduled from here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any id and drops the value.
        return true;
    }

    public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, RadioGroup radioGroup) {
        super(bindingComponent, root,radioGroup);
    }
}
