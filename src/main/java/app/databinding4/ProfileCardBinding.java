package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the row of a user who followed you: avatar, name, message, badge and a follow button
 * that NoticeAdapter fills and CardClickListener flips. It binds no variable.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final ImageView followButton;
    /** The follow button again, under the name CardClickListener uses. */
    public final ImageView followIcon;
    public final TextView messageText;
    public final TextView nameText;
    public final ImageView badgeView;

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root, RoundedImageView avatarImage,
            ImageView followButton, TextView messageText, TextView nameText, ImageView badgeView) {
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.followIcon = followButton;
        this.messageText = messageText;
        this.nameText = nameText;
        this.badgeView = badgeView;
    }
}
