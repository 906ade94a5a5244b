/*
 * Concrete RefreshListBinding3 whose only binding is the top padding of contentLayout.
 * invalidateAll sets bit 1 in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock and, when bit 1 was set, applies the padding. sIdMap, built once
 * at class load, pairs eleven fixed integer keys with the indexes 1 to 11.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.DensityUtils;

public final class RefreshListBindingImpl2 extends RefreshListBinding3  {
    /**
     * Holds bit 1 only, set by invalidateAll; accessed under synchronized(this).
     */
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131363120, 1);
        sIdMap.put(2131363102, 2);
        sIdMap.put(2131363222, 3);
        sIdMap.put(2131362874, 4);
        sIdMap.put(2131362875, 5);
        sIdMap.put(2131362093, 6);
        sIdMap.put(2131362867, 7);
        sIdMap.put(2131363221, 8);
        sIdMap.put(2131362868, 9);
        sIdMap.put(2131362808, 10);
        sIdMap.put(2131362873, 11);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear together, so an invalidateAll during the padding update sets the
            // bit again and triggers a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The padding is reapplied only after an invalidation; with no pending bit the existing
        // padding stays as it is.
        if ((dirtyFlags&1L) != 0L) {
            // Uses the pixel value DensityUtils gives for 0 dp as the top padding of
            // contentLayout.
            ViewBindingAdapter.setPaddingTop(this.contentLayout, DensityUtils.dpToPx(0));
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
            // Setting bit 1 is what lets the next executeBindings pass its check and rewrite the
            // padding.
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
        // Any variable id is accepted and its value ignored, since the padding depends on no
        // variable.
        return true;
    }

    public RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root,
                                   TextView headerText, SmartRefreshLayout refreshLayout, LinearLayout contentLayout,
                                   RelativeLayout emptyLayout, RecyclerView listView, RecyclerView gridView,
                                   LinearLayout footerLayout, RecyclerView secondaryListView, RelativeLayout toolbarLayout,
                                   Space spacer, TextView footerText) {
        // Forwards the eleven views in exactly the base constructor's order.
        super(bindingComponent, root,headerText,refreshLayout,contentLayout,emptyLayout,listView,gridView,footerLayout,secondaryListView,toolbarLayout,spacer,footerText);
    }
}
