/*
 * Binding for a layout holding a SmartRefreshLayout and a RecyclerView inside a LinearLayout root;
 * its only binding work is a fixed top padding on that root. The public constructor lets
 * mapBindings fill a three-slot array indexed through the view-id table. The private constructor
 * passes slots 2 and 1 to RefreshRecyclerDataBinding, keeps slot 0 as rootLayout, tags the root
 * and calls invalidateAll, so the padding is applied on the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.DensityUtils;

public final class SmartRefreshBinding extends RefreshRecyclerDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // These view ids go to slots 1 and 2 of the mapBindings array; slot 0 is read as
        // rootLayout.
        sViewsWithIds.put(2131362808, 1);
        sViewsWithIds.put(2131362862, 2);
    }

    public SmartRefreshBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SmartRefreshBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        // Starts with every bit set; invalidateAll then narrows the flags to 0x1 and requests the
        // first rebind.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Sets the top padding to whatever DensityUtils.dp(85) returns, and applies it again
            // on each pass where bit 0x1 is set.
            ViewBindingAdapter.setPaddingTop(this.rootLayout, DensityUtils.dp(85));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
