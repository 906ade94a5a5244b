/*
 * Concrete VideoFunctionListBinding that binds nothing and has no sIdMap. invalidateAll sets
 * mDirtyFlags to 1 and requests a rebind, executeBindings resets it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

public final class VideoFunctionListBindingImpl extends VideoFunctionListBinding  {
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; resetting the flag ends the pending state.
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
        // True for any id, and the value is not kept.
        return true;
    }

    public VideoFunctionListBindingImpl(DataBindingComponent bindingComponent, View root, AUIVideoFunctionListView videoFunctionList) {
        // Passes the function-list view through to the base, which stores it in videoFunctionList.
        super(bindingComponent, root,videoFunctionList);
    }
}
