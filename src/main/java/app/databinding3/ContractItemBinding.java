/*
 * Binding for a contract item layout built on DataBindingBase, with a large view id table but no
 * values written to views; it only tracks a pending-rebind flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final
class ContractItemBinding extends DataBindingBase {

    /**
     * Maps nineteen view ids to indices 1 to 19 and is filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363381, 1);
        viewIdMap.put(2131362393, 2);
        viewIdMap.put(2131362460, 3);
        viewIdMap.put(2131363379, 4);
        viewIdMap.put(2131363377, 5);
        viewIdMap.put(2131363372, 6);
        viewIdMap.put(2131363380, 7);
        viewIdMap.put(2131362082, 8);
        viewIdMap.put(2131363347, 9);
        viewIdMap.put(2131363341, 10);
        viewIdMap.put(2131363336, 11);
        viewIdMap.put(2131363342, 12);
        viewIdMap.put(2131363339, 13);
        viewIdMap.put(2131363348, 14);
        viewIdMap.put(2131363337, 15);
        viewIdMap.put(2131363344, 16);
        viewIdMap.put(2131362147, 17);
        viewIdMap.put(2131363239, 18);
        viewIdMap.put(2131362148, 19);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, so hasPendingBindings reports true until executeBindings clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        java.lang.Object boxedVar = variable;
        // Id 17 is accepted and cast to VideoHeader, so a value of another type throws
        // ClassCastException. The header goes only into a local, so no flag is set and no rebind
        // is requested. Other ids return false.
        if (17 == variableId) {
            com.jaldavan.common.contract.VideoHeader videoHeader = (com.jaldavan.common.contract.VideoHeader) boxedVar;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The index argument is passed to DataBindingBase as it is.
     */
    public ContractItemBinding(Object _bindingComponent, View root, int index) {
        super(_bindingComponent, root, index);
    }
}
