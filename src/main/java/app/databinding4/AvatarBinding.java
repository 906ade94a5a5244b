/*
 * Declares the abstract binding for an avatar layout with a rounded avatar image, a name text
 * view, a badge image and an AvatarViewModel that a subclass applies through setViewModel. The
 * constructor passes the component and root up with zero observable fields and stores each view
 * reference once.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    /** The avatar again, under the name MultiCardProvider uses. */
    public final RoundedImageView ivAvatar;
    /** The name again, under the name MultiCardProvider uses. */
    public final TextView tvName;
    public final RoundedImageView avatarImage;
    public final TextView nameView;
    public final ImageView badgeView;

    /**
     * The constructor leaves this null.
     */
    public AvatarViewModel viewModel;

    public abstract void setViewModel(AvatarViewModel viewModel);

    public AvatarBinding(DataBindingComponent bindingComponent, View v, RoundedImageView avatarImage, TextView nameView, ImageView badgeView) {
        super((Object) bindingComponent, v, 0);
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.badgeView = badgeView;
        // ivAvatar and tvName refer to the same view objects as avatarImage and nameView, so a
        // change made through either name reaches the same widget.
        this.ivAvatar = avatarImage;
        this.tvName = nameView;
    }
}
