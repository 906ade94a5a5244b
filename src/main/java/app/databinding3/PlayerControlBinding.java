/*
 * Binding for a player control panel with no variables; its methods only raise and clear a
 * pending-rebind flag, and it writes no data into views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

public final
class PlayerControlBinding extends AbstractPanelBinding {

    /**
     * Maps six view ids to indices 1 to 6 and is filled at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363124, 1);
        viewIdMap.put(2131363021, 2);
        viewIdMap.put(2131363030, 3);
        viewIdMap.put(2131363448, 4);
        viewIdMap.put(2131362542, 5);
        viewIdMap.put(2131362861, 6);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
        // Every variable id is reported as handled, though nothing is stored.
        return true;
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
     * Through this AbstractPanelBinding constructor, contentView and holderView remain null.
     */
    public PlayerControlBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
