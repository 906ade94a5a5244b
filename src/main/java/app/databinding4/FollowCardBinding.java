/*
 * Declares the abstract binding for a follow card: author avatar, cover image, description, title
 * and a duration text view, plus a FollowCardViewModel that a subclass applies through
 * setViewModel. The five views are fixed at construction. btnMore is the only mutable view field
 * and stays null until it is assigned.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;

public abstract class FollowCardBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final TextView descriptionView;
    public final TextView titleView;
    public final CommonCustomTextView durationView;
    /** The card's more button (its action image), which the mapper hands on after construction. */
    public View btnMore;

    public FollowCardViewModel viewModel;

    public abstract void setViewModel(FollowCardViewModel viewModel);

    public FollowCardBinding(DataBindingComponent bindingComponent, View v, ImageView avatarImage, ImageView coverImage, TextView descriptionView, TextView titleView, CommonCustomTextView durationView) {
        // The zero is the number of observable fields registered with ViewDataBinding; none are
        // tracked, so model fields are read only when a rebind runs.
        super((Object) bindingComponent, v, 0);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.durationView = durationView;
    }
}
