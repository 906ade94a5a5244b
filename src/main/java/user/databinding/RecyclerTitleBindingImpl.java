/*
 * Binding for a titled recycler layout that binds no variables. It passes the title, refresh and
 * recycler views to its base class, and its dirty flag only tracks whether invalidateAll has run
 * since the last executeBindings.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerTitleBindingImpl extends ActivityRecyclerBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.titleView, 1);
        viewIdIndex.put(R.id.store_ptr_frame, 2);
        viewIdIndex.put(R.id.swipe_target, 3);
    }


    /**
     * Defaults to 0, and the constructor does not call invalidateAll, so no binding is pending
     * right after construction.
     */
    public long dirtyFlags ;

    public RecyclerTitleBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView) {
        super(bindingComponent, root, recyclerView, refreshLayout, titleView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int index, Object data) {

        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
