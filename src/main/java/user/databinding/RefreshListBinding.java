/*
 * Binding for a refresh list layout that binds no variables. The seven views arrive already
 * resolved and go straight to the base class. A rebind only clears the dirty bits and touches no
 * view.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding extends BaseRefreshListBinding  {

    /**
     * Maps seven layout view ids to slots 1 through 7 of a binding array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363110, 1);
        sViewsWithIds.put(2131362808, 2);
        sViewsWithIds.put(2131362804, 3);
        sViewsWithIds.put(2131362066, 4);
        sViewsWithIds.put(2131361958, 5);
        sViewsWithIds.put(2131362202, 6);
        sViewsWithIds.put(2131362065, 7);
    }

    /**
     * This constructor takes views that are already resolved and does not call invalidateAll.
     * mDirtyFlags starts at zero, so nothing is pending until invalidateAll runs.
     */
    public RefreshListBinding(DataBindingComponent bindingComponent, View root, TextView textView, View view,
            LinearLayout layout, TextView textView2, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            TitleView titleView) {
        super(bindingComponent, root, textView, view, layout, textView2, recyclerView, refreshLayout, titleView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write, so the pass only resets the flags to zero under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: bit 0 rebind all
    public long mDirtyFlags;
}
