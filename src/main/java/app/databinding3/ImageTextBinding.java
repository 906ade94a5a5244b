/*
 * Binding for an item made of a RelativeLayout container, an image and a text view, all held in
 * BaseImageTextBinding. It has no bound expressions, so invalidateAll only sets bit 0x1 and
 * requests a rebind, and executeBindings just clears that bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ImageTextBinding extends BaseImageTextBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362487, 1);
    sViewsWithIds.put(2131363347, 2);
  }

  public long mDirtyFlags;
  public ImageTextBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container,
      ImageView imageView, TextView textView) {
    super(bindingComponent, root, container, imageView, textView);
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
    // Every variable id is reported as set and the value is discarded, so no variable can change
    // what this binding shows.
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
