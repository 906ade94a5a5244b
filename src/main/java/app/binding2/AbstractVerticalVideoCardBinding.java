package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base class holding the six views of a vertical video card and its view model. Subclasses set the
 * model and bind it.
 */
public abstract class AbstractVerticalVideoCardBinding extends ViewDataBinding {
    /** The cover again, under the name MultiCardProvider uses. */
    public final RoundedImageView ivCover;
    /** The author avatar again, under the name MultiCardProvider uses (which takes taps on the author). */
    public final View layoutAuthor;
    /** The author nickname again, under the name MultiCardProvider uses. */
    public final TextView tvAuthor;
    /** The more icon again, under the name MultiCardProvider uses. */
    public final View btnAction;
    public final RoundedImageView authorAvatar;
    public final ImageView badgeIcon;
    public final RoundedImageView coverImage;
    public final ImageView moreIcon;
    public final TextView nickNameText;
    public final TextView titleText;
    public VerticalVideoCardViewModel viewModel;

    public abstract void setViewModel(VerticalVideoCardViewModel vm);

    public AbstractVerticalVideoCardBinding(DataBindingComponent _bindingComponent, View _root, RoundedImageView authorAvatar, RoundedImageView coverImage, ImageView badgeIcon, TextView nickNameText, TextView titleText, ImageView moreIcon) {
        // The local field count is 0, so changes inside the model are not observed; rebinding
        // needs setViewModel or invalidateAll.
        super((Object) _bindingComponent, _root, 0);
        this.authorAvatar = authorAvatar;
        this.coverImage = coverImage;
        this.badgeIcon = badgeIcon;
        this.nickNameText = nickNameText;
        this.titleText = titleText;
        this.moreIcon = moreIcon;
        this.ivCover = coverImage;
        this.layoutAuthor = authorAvatar;
        this.tvAuthor = nickNameText;
        this.btnAction = moreIcon;
    }
}
