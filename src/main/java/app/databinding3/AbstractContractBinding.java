package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the layouts of an avatar and seven texts: the player's video header
 * (ContractDetailBinding, variable videoHeader) and the community's attention card
 * (app.binding2.AttentionCardBinding, variable viewModel). Each subclass reads the views under
 * its own names, so each view is held under both; the variable is cast back on read.
 */
public abstract class AbstractContractBinding extends ViewDataBinding {
    // views, as the video header names them
    public final ImageView avatarView;
    public final TextView userDescriptionView;
    public final TextView categoryView;
    public final TextView collectionCountView;
    public final TextView videoDescriptionView;
    public final TextView nickNameView;
    public final TextView shareCountView;
    public final TextView videoTitleView;
    // the same views, as the attention card names them
    public final ImageView authorAvatar;
    public final TextView shareCountText;
    public final TextView collectionCountText;
    public final TextView descriptionText;
    public final TextView issuerNameText;
    public final TextView realCollectionCountText;
    public final TextView replyCountText;
    public final TextView titleText;
    // variables
    public Object videoHeader;
    public Object viewModel;

    public AbstractContractBinding(DataBindingComponent bindingComponent, View root, ImageView image,
            TextView first, TextView second, TextView third, TextView fourth, TextView fifth, TextView sixth,
            TextView seventh) {
        super((Object) bindingComponent, root, 0);
        this.avatarView = image;
        this.userDescriptionView = first;
        this.categoryView = second;
        this.collectionCountView = third;
        this.videoDescriptionView = fourth;
        this.nickNameView = fifth;
        this.shareCountView = sixth;
        this.videoTitleView = seventh;
        this.authorAvatar = image;
        this.shareCountText = first;
        this.collectionCountText = second;
        this.descriptionText = third;
        this.issuerNameText = fourth;
        this.realCollectionCountText = fifth;
        this.replyCountText = sixth;
        this.titleText = seventh;
    }
}
