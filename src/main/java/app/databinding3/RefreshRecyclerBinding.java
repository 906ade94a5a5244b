/*
 * Binding for a layout combining a RelativeLayout, a TextView, a RecyclerView and a
 * SmartRefreshLayout, all handed to AbstractRefreshBinding. There are no bound expressions. Bit
 * 0x1 set by invalidateAll is the only pending state, and executeBindings clears it, after which
 * hasPendingBindings turns false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding extends AbstractRefreshBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362157, 1);
    sViewsWithIds.put(2131362808, 2);
    sViewsWithIds.put(2131362220, 3);
    sViewsWithIds.put(2131362832, 4);
  }

  public long mDirtyFlags;
  public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, RelativeLayout layout,
      TextView textView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, layout, textView, recyclerView, refreshLayout);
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
  public final boolean setVariable(int variableId, Object variable) {
    // Reports success for every variable id, without keeping the value or requesting a rebind.
    return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
