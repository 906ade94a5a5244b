/*
 * Binding for a layout holding only the RecyclerView from BaseRecyclerBinding. It keeps dirty bits
 * like its siblings but writes nothing to any view: setVariable answers true for id 17, and
 * executeBindings only clears the pending flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;

public final class AlbumRecyclerBinding extends BaseRecyclerBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363329, 1);
    sViewsWithIds.put(2131361918, 2);
  }

  public long mDirtyFlags;
  public AlbumRecyclerBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, recyclerView);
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
      // The view model is accepted but not bound in this layout.
      AlbumDetailCardViewModel viewModel = (AlbumDetailCardViewModel) variable;
      // Returns true, so the caller counts the variable as applied, but a value of another type
      // still throws ClassCastException at the cast above.
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // With no bound expressions, clearing the flags is the whole pass, and hasPendingBindings
    // reports false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
