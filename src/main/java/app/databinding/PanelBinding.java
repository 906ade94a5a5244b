/*
 * Concrete three-panel binding with no variables: setVariable accepts any id without storing it,
 * and dirtyFlags only records a rebind requested by invalidateAll until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public final class PanelBinding extends PanelBaseBinding {

    public long dirtyFlags;

    /**
     * Seven view-id-to-index entries, built once when the class loads.
     */
    public static final SparseIntArray viewIds;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(2131363111, 1);
        viewIds.put(2131362479, 2);
        viewIds.put(2131362478, 3);
        viewIds.put(2131362481, 4);
        viewIds.put(2131362480, 5);
        viewIds.put(2131362457, 6);
        viewIds.put(2131362456, 7);

    }

    public PanelBinding(DataBindingComponent bindingComponent, View rootView, LinearLayout leftPanel,
                        RelativeLayout centerPanel, LinearLayout rightPanel) {

        // The three panels are held by PanelBaseBinding; this class adds no view fields.
        super(bindingComponent, rootView, leftPanel, centerPanel, rightPanel);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Returns true for any id; nothing is kept and no rebind follows.
        return true;
    }

    public final boolean hasPendingBindings() {

        // Uses the same lock as the two methods that write dirtyFlags.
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

        // The rebind that follows runs executeBindings, which only sets the flag back to 0.
        this.requestRebind();
    }

    public final void executeBindings() {

        synchronized (this) {

            this.dirtyFlags = 0;
        }
    }
}
