/*
 * Declares the abstract binding for a vertical video card with a rounded cover image, a title text
 * view and a VerticalVideoCardViewModel that a subclass applies through setViewModel. Views are
 * fixed at construction, and zero observable fields are registered.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class VerticalVideoCardBinding extends ViewDataBinding {

    /** The cover again, under the name MultiCardProvider uses. */
    public final RoundedImageView ivCover;
    public final RoundedImageView coverImage;
    public final TextView titleView;

    public VerticalVideoCardViewModel viewModel;

    public abstract void setViewModel(VerticalVideoCardViewModel viewModel);

    public VerticalVideoCardBinding(DataBindingComponent bindingComponent, View root, RoundedImageView coverImage, TextView titleView) {
        super((Object) bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.titleView = titleView;
        // ivCover refers to the same view object as coverImage, so both names reach one widget.
        this.ivCover = coverImage;
    }
}
