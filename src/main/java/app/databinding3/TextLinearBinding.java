/*
 * Binds a string variable with id 3 to a LinearLayout-rooted layout, passing the root and the
 * string to Helpers.loadGroupImage whenever a pass has bit 0x1 or 0x2 pending. The public
 * constructor fills four slots with mapBindings and sViewsWithIds. The private constructor keeps
 * slot 1 as holderView and slot 0 as the root, clears the root tag, attaches the binding and calls
 * invalidateAll. setVariable stores the string in contentView and sets bit 0x1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util7.Helpers;

public final class TextLinearBinding extends AbstractPanelBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363124, 1);
    sViewsWithIds.put(2131362808, 2);
    sViewsWithIds.put(2131362882, 3);
  }
  public long mDirtyFlags;
  public final LinearLayout mboundView0;

  public TextLinearBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private TextLinearBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0);
    // These views have no field here; they are only type-checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
    RecyclerView recyclerView = (RecyclerView) bindings[3];
    this.holderView = (View) bindings[1];
    // Marks everything pending until invalidateAll below replaces it with 0x2; both values make
    // hasPendingBindings return true.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (3 == variableId) {
      // A non-String value throws ClassCastException here, before any flag is set.
      this.contentView = (java.lang.String) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentView = (java.lang.String) this.contentView;
    if ((dirtyFlags & 0x3L) != 0) {
      // Also runs on the constructor's 0x2 pass, using whatever contentView holds at that point.
      Helpers.loadGroupImage(this.mboundView0, contentView);
    }
  }
}
