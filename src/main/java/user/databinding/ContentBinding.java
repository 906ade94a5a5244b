/*
 * Binds a content layout that holds a refresh header, a refresh layout and an expired view, on the
 * app's own base binding with a local field count chosen by the caller. No variables or observed
 * fields are wired up. The pending-binding state is just a flag that invalidateAll raises and
 * executeBindings lowers.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.databinding.DataBindingBase;
import com.jaldavan.user.R;

public final class ContentBinding extends DataBindingBase {

    /**
     * Table from view id to slot index, with indices 1 to 3 for the three listed views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_sir_refresh_header, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.expired_view, 3);
    }
    public long mDirtyFlags;

    public ContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is raised before the rebind is requested, and hasPendingBindings reports
            // true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
