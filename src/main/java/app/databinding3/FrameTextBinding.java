/*
 * Binds a string variable to a layout rooted at a LinearLayout, handing the root and that string
 * to Helpers.loadGroupImage on each pass. Construction fills four slots through mapBindings and
 * sViewsWithIds, keeps only the root, and calls invalidateAll. setVariable with id 3 stores the
 * string in the inherited data field and sets bit 0x1. executeBindings clears the bits under the
 * lock and calls the helper when 0x1 or 0x2 was pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding2.BaseCacheCardBinding;
import app.util7.Helpers;

public final class FrameTextBinding extends BaseCacheCardBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363021, 1);
    sViewsWithIds.put(2131362808, 2);
    sViewsWithIds.put(2131362882, 3);
  }
  /**
   * All bits are set at first, so a pending pass is reported from construction; the constructor's
   * invalidateAll replaces this with 0x2.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;

  public FrameTextBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FrameTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0);
    // These views have no field here; they are only type-checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
    RecyclerView recyclerView = (RecyclerView) bindings[3];
    FrameLayout frameLayout = (FrameLayout) bindings[1];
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
      // Any non-String value throws ClassCastException here, while null passes the cast and is
      // stored.
      this.data = (java.lang.String) variable;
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
    java.lang.String data = (java.lang.String) this.data;
    // The helper is also called on the constructor's 0x2 pass, before any setVariable, with
    // whatever data holds at that point.
    if ((dirtyFlags & 0x3L) != 0) {
      Helpers.loadGroupImage(this.mboundView0, data);
    }
  }
}
