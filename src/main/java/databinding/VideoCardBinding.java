package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the large video card of the home feed (layout home_item_video_card_view): player frame,
 * title, author, follow, favourite, comment and like counts, badge and the collection entry, which
 * VideoCardProvider fills and its click listeners update. It binds no variable.
 */
public abstract class VideoCardBinding extends ViewDataBinding {
    public final FrameLayout playerContainer;
    public final TextView titleText;
    public final ImageView avatarImage;
    public final TextView nicknameText;
    public final TextView followText;
    public final TextView favoriteText;
    /** The favourite count again, under the name the card's click listener uses. */
    public final TextView favoriteCountView;
    public final TextView commentCountText;
    public final View commentButton;
    public final TextView likeText;
    /** The like count again, under the name the card's click listener uses. */
    public final TextView likeCountView;
    public final View actionButton;
    public final ImageView badgeView;
    public final View seasonEntry;
    public final TextView albumLabel;
    public final TextView albumHintText;
    /** The card's root view, under the name the follow listener uses. */
    public final View itemView;

    public VideoCardBinding(DataBindingComponent bindingComponent, View root, FrameLayout playerContainer,
            TextView titleText, ImageView avatarImage, TextView nicknameText, TextView followText,
            TextView favoriteText, TextView commentCountText, View commentButton, TextView likeText,
            View actionButton, ImageView badgeView, View seasonEntry, TextView albumLabel, TextView albumHintText) {
        super((Object) bindingComponent, root, 0);
        this.playerContainer = playerContainer;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.followText = followText;
        this.favoriteText = favoriteText;
        this.favoriteCountView = favoriteText;
        this.commentCountText = commentCountText;
        this.commentButton = commentButton;
        this.likeText = likeText;
        this.likeCountView = likeText;
        this.actionButton = actionButton;
        this.badgeView = badgeView;
        this.seasonEntry = seasonEntry;
        this.albumLabel = albumLabel;
        this.albumHintText = albumHintText;
        this.itemView = root;
    }
}
