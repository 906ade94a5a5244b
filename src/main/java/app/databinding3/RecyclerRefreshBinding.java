/*
 * Binding for a layout with a RecyclerView and a SmartRefreshLayout, both passed in by the caller
 * and kept by BaseRecyclerRefreshBinding. It binds nothing: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding extends BaseRecyclerRefreshBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362808, 1);
    sViewsWithIds.put(2131362869, 2);
  }

  public long mDirtyFlags;
  public RecyclerRefreshBinding(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The root comes before the binding component here, matching the base constructor's parameter
    // order.
    super(root, bindingComponent, recyclerView, refreshLayout);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Accepts every id and ignores the value; no dirty bit is set, so no rebind follows.
    return true;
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
