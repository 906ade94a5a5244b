/*
 * Binding for a card with an image, title, custom text view, subtitle and container, all supplied
 * by the caller and held in BaseCustomTextCardBinding. It binds no expressions: invalidateAll sets
 * bit 0x1 and requests a rebind, and executeBindings only clears the flags. hasPendingBindings is
 * therefore true only between those two calls.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.views.CommonCustomTextView;

public final class CustomTextCardBinding extends BaseCustomTextCardBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363409, 1);
    sViewsWithIds.put(2131362487, 2);
    sViewsWithIds.put(2131363346, 3);
    sViewsWithIds.put(2131363340, 4);
    sViewsWithIds.put(2131363297, 5);
    sViewsWithIds.put(2131363347, 6);
  }

  public long mDirtyFlags;
  public CustomTextCardBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
      TextView titleText, CommonCustomTextView customTextView, TextView subtitleText, RelativeLayout container) {
    super(bindingComponent, root, imageView, titleText, customTextView, subtitleText, container);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than combined, since 0x1 is the only bit this class uses.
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
    // Reports every variable id as set, whatever the value, without storing it or touching the
    // dirty flags.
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
