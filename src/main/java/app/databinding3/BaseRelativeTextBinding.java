/*
 * Abstract base exposing a RelativeLayout container and a titleText view. ViewDataBinding is told
 * there are no observed fields, so only explicit rebinds refresh these views.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeTextBinding extends ViewDataBinding {
  public final RelativeLayout container;
  public final TextView titleText;

  public BaseRelativeTextBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout container, TextView titleText) {
    super((Object) bindingComponent, root, 0);
    this.container = container;
    this.titleText = titleText;
  }
}
