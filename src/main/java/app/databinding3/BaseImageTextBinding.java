package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three views set once at construction; passing 0 to super registers no observable fields.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
  /** The image again, under the name MultiCardProvider uses. */
  public final ImageView ivCover;
  /** The text again, under the name MultiCardProvider uses. */
  public final TextView tvName;
  /** The container again, under the name MultiCardProvider uses (which takes taps on the item). */
  public final View layoutItem;
  public final RelativeLayout container;
  public final ImageView imageView;
  public final TextView textView;

  public BaseImageTextBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout container, ImageView imageView, TextView textView) {
    super((Object) bindingComponent, root, 0);
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
    this.ivCover = imageView;
    this.tvName = textView;
    this.layoutItem = container;
  }
}
