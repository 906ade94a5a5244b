package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the header of a followed author: avatar, follow button, description, name, count and
 * badge. It binds no variable.
 */
public abstract class FollowHeaderBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final ImageView followImage;
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView countText;
    public final ImageView markImage;

    public FollowHeaderBinding(DataBindingComponent bindingComponent, View root, RoundedImageView avatarImage,
            ImageView followImage, TextView descriptionText, TextView nameText, TextView countText,
            ImageView markImage) {
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.followImage = followImage;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.countText = countText;
        this.markImage = markImage;
    }
}
