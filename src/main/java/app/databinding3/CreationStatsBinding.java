/*
 * Binds a CreationAsDataBean to a stats layout, writing its fansAddedNum string into the one bound
 * TextView. The public constructor has mapBindings fill six slots using sViewsWithIds. The private
 * constructor then casts the slots, keeps the TextView, tags the root and calls invalidateAll.
 * setVariable with id 17 stores the bean and sets bit 0x1, and executeBindings clears the bits and
 * writes the text.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.bean.CreationAsDataBean;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.databinding2.BaseCacheCardBinding;

public final class CreationStatsBinding extends BaseCacheCardBinding {
  /**
   * Read by mapBindings: each key is a view id, and its value is the slot, 2 through 5, where that
   * view is placed. Slot 0 holds the root and slot 1 the bound TextView.
   */
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362808, 2);
    sViewsWithIds.put(2131362180, 3);
    sViewsWithIds.put(2131362245, 4);
    sViewsWithIds.put(2131362521, 5);
  }
  /**
   * Starts with every bit set, so hasPendingBindings is true from construction; the constructor's
   * invalidateAll then narrows this to 0x2.
   */
  public long mDirtyFlags = -1L;
  public final TextView mboundView1;

  public CreationStatsBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private CreationStatsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0);
    // These views have no field here; they are only type-checked.
    RelativeLayout chartContainer = (RelativeLayout) bindings[3];
    RelativeLayout chartLayout = (RelativeLayout) bindings[4];
    LineChart creationChart = (LineChart) bindings[5];
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[2];
    ((ScrollView) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first pass even if no bean is ever set; with data null, executeBindings gives the
    // TextView null text.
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
    if (17 == variableId) {
      // A value that is not a CreationAsDataBean throws ClassCastException here, before any flag
      // changes.
      this.data = (CreationAsDataBean) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(17);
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
    String dataFansAddedNum = null;
    CreationAsDataBean data = (CreationAsDataBean) this.data;

    if ((dirtyFlags & 0x3L) != 0) {
        if (data != null) {
          // read data.fansAddedNum
          dataFansAddedNum = data.fansAddedNum;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, dataFansAddedNum);
    }
  }
}
