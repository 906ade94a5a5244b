package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the item views and a view model for a recommended-follow row.
 */
public abstract class RecFollowsItemBinding extends ViewDataBinding {
    /** The avatar again, under the name MultiCardProvider uses. */
    public final RoundedImageView ivAvatar;
    /** The title text again, under the name MultiCardProvider uses (which shows the fans count). */
    public final TextView tvFansCount;
    /** The action text again, under the name MultiCardProvider uses (which shows the video count). */
    public final TextView tvVideoCount;
    /** The badge image again, under the name MultiCardProvider uses (which shows the follow state). */
    public final ImageView ivFollow;
    public final TextView actionText;
    public final ImageView badge;
    public final RoundedImageView avatar;

    /**
     * Use setViewModel to change this. Assigning the field directly sets no dirty flag and
     * requests no rebind.
     */
    public RecFollowsViewModel viewModel;
    public RecFollowsItemBinding(DataBindingComponent bindingComponent,
                                    View root, RoundedImageView avatar, ImageView badge, TextView titleText, TextView subtitleText, TextView actionText) {
        super((Object)bindingComponent, root, 0);
        this.avatar = avatar;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.ivAvatar = avatar;
        this.tvFansCount = titleText;
        this.tvVideoCount = actionText;
        this.ivFollow = badge;
    }

    public abstract void setViewModel(RecFollowsViewModel viewModel);
    /**
     * These are declared after the constructor, but they are still final and assigned exactly once
     * there.
     */
    public final TextView subtitleText;
    public final TextView titleText;
}
