/*
 * Abstract base for a video manager card binding, holding its two tag views and the view model
 * that a subclass reads when it refreshes the card.
 */
package user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.ShapeTextView;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;

public abstract class BaseVideoManagerCardBinding extends ViewDataBinding {
    public VideoManagerCardViewModel mViewModel;

    public BaseVideoManagerCardBinding(DataBindingComponent _bindingComponent, View _root
        , ShapeTextView firstTag
        , ShapeTextView secondTag
    ) {
        // No local fields are observed, so the card refreshes only when a new view model is set or
        // everything is invalidated.
        super((Object) _bindingComponent, _root, 0);
        this.firstTag = firstTag;
        this.secondTag = secondTag;
    }
    public final ShapeTextView firstTag;
    public final ShapeTextView secondTag;
    public abstract void setViewModel(@Nullable VideoManagerCardViewModel ViewModel);
}
