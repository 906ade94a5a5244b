/*
 * Abstract base for a video-collection row binding. It holds the row's cover image, selected-mark
 * text, comment and play count views, subtitle and more layout, plus the current
 * VideoCollectViewModel. Subclasses implement setViewModel to receive the model.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

public abstract class BaseVideoCollectBinding extends ViewDataBinding {
  /**
   * Public and writable. Assigning it directly skips the dirty-bit update that
   * VideoCollectBinding.setViewModel performs, so the views stay as they are until some other
   * rebind.
   */
  public VideoCollectViewModel mViewModel;
  public final ImageView coverImage;
  /** The layout's playing_mark view, shown on the row that is playing. */
  public final TextView selectedMark;
  public final CommonCustomTextView commentCountView;
  public final CommonCustomTextView playCountView;
  public final TextView subtitleView;
  public final RelativeLayout moreLayout;

  public BaseVideoCollectBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView coverImage, TextView selectedMark, CommonCustomTextView commentCountView,
      CommonCustomTextView playCountView, TextView subtitleView, RelativeLayout moreLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.selectedMark = selectedMark;
    this.commentCountView = commentCountView;
    this.playCountView = playCountView;
    this.subtitleView = subtitleView;
    this.moreLayout = moreLayout;
  }

  public abstract void setViewModel(VideoCollectViewModel viewModel);
}
