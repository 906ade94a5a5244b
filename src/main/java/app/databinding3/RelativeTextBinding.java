/*
 * Binding for a RelativeLayout container with a title TextView, both kept by
 * BaseRelativeTextBinding. It binds no expressions, so bit 0x1 from invalidateAll only marks a
 * pending pass, which executeBindings ends by clearing the bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class RelativeTextBinding extends BaseRelativeTextBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363347, 1);
    sViewsWithIds.put(2131362455, 2);
  }

  public long mDirtyFlags;
  public RelativeTextBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
      TextView titleText) {
    super(bindingComponent, root, container, titleText);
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
    // Every variable id counts as set and the value is dropped, so the views never change through
    // this method.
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
