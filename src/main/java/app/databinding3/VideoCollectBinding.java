/*
 * Binds a VideoCollectViewModel to a video row, writing the model's title into subtitleView; the
 * other views from BaseVideoCollectBinding are only held. setViewModel, also reached through
 * setVariable with id 17, stores the model, sets bit 0x1, notifies listeners of property 17 and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings copies and clears the
 * flags under the lock, then writes the text if either bit was set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

public final class VideoCollectBinding extends BaseVideoCollectBinding {
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363409, 2);
    sViewsWithIds.put(2131362487, 3);
    sViewsWithIds.put(2131363346, 4);
    sViewsWithIds.put(2131363340, 5);
    sViewsWithIds.put(2131363297, 6);
  }

  public long mDirtyFlags;
  public VideoCollectBinding(DataBindingComponent bindingComponent, View root, ImageView coverImage,
      TextView titleView, CommonCustomTextView commentCountView, CommonCustomTextView playCountView,
      TextView subtitleView, RelativeLayout moreLayout) {
    // The second TextView argument, titleView, fills the base's selectedMark field.
    super(bindingComponent, root, coverImage, titleView, commentCountView, playCountView, subtitleView,
        moreLayout);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This replaces any pending 0x1, and nothing is lost because executeBindings handles both
        // bits the same way.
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
    if (17 == variableId) {
      // A value of another type throws ClassCastException, and any other id returns false with
      // nothing changed.
      setViewModel((VideoCollectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(VideoCollectViewModel viewModel) {
    this.mViewModel = viewModel;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoCollectViewModel viewModel = mViewModel;
    java.lang.String viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
    }
    // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the title is written;
    // with mViewModel null the view gets null text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
    }
  }
}
