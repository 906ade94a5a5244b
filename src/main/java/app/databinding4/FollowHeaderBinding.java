package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the row of a recommended author to follow (layout home_rec_attention_item_view):
 * avatar, follow button, fans count, nickname, video count and badge, which NoticeAdapter fills.
 * It binds no variable.
 */
public abstract class FollowHeaderBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final ImageView followButton;
    public final TextView fansText;
    public final TextView nicknameText;
    public final TextView videoCountText;
    public final ImageView badgeView;

    public FollowHeaderBinding(DataBindingComponent bindingComponent, View root, RoundedImageView avatarImage,
            ImageView followButton, TextView fansText, TextView nicknameText, TextView videoCountText,
            ImageView badgeView) {
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.fansText = fansText;
        this.nicknameText = nicknameText;
        this.videoCountText = videoCountText;
        this.badgeView = badgeView;
    }
}
