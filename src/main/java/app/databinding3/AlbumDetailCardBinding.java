/*
 * Binds an AlbumDetailCardViewModel to a card, copying its vod_blurb and vod_name strings into the
 * blurbText and nameText views inherited from BaseAlbumDetailBinding. setViewModel, also reached
 * through setVariable with id 17, stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears the bits and writes
 * both texts if either bit was set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.contract.AlbumDetailCardViewModel;

public final class AlbumDetailCardBinding extends BaseAlbumDetailBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363381, 3);
    sViewsWithIds.put(2131363276, 4);
    sViewsWithIds.put(2131363211, 5);
    sViewsWithIds.put(2131363335, 6);
    sViewsWithIds.put(2131363339, 7);
    sViewsWithIds.put(2131363337, 8);
    sViewsWithIds.put(2131363344, 9);
    sViewsWithIds.put(2131362753, 10);
    sViewsWithIds.put(2131361916, 11);
    sViewsWithIds.put(2131363122, 12);
    sViewsWithIds.put(2131363215, 13);
    sViewsWithIds.put(2131363239, 14);
    sViewsWithIds.put(2131361917, 15);
  }

  /**
   * Pending-work bits: 0x1 means a new view model was set, 0x2 means everything was invalidated,
   * and zero means the views are current; every access here holds the lock on this object.
   */
  public long mDirtyFlags;
  public AlbumDetailCardBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
    super(bindingComponent, root, recyclerView, textView1, textView2, textView3, textView4, textView5,
        textView6, textView7, textView8, textView9);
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
    boolean variableSet = true;
    // Only id 17 is handled; any other id changes nothing and returns false. A value that is not
    // an AlbumDetailCardViewModel throws ClassCastException in the cast.
    if (17 == variableId) {
      setViewModel((AlbumDetailCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AlbumDetailCardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setViewModel that arrives during
      // this pass sets fresh bits and gets its own later rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlbumDetailCardViewModel viewModel = this.viewModel;
    java.lang.String viewModelVodBlurb = null;
    java.lang.String viewModelVodName = null;

    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll, 0x2 &
    // 0x3 = 2. In both cases the texts are rewritten, and a null model gives both views null text.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.vod_blurb
          viewModelVodBlurb = viewModel.vod_blurb;
          // read viewModel.vod_name
          viewModelVodName = viewModel.vod_name;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.blurbText, viewModelVodBlurb);
      TextViewBindingAdapter.setText(this.nameText, viewModelVodName);
    }
  }
}
