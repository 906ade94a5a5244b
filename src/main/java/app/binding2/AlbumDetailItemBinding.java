package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;

/**
 * Base for the album row of the card lists: MultiCardProvider fills the cover, name, subtitle,
 * badges, version tags and favourite icon and sets the row's clicks; TypedDispatchTask sizes the
 * cover once it is laid out. It binds no variable.
 */
public abstract class AlbumDetailItemBinding extends ViewDataBinding {
    public final ImageView ivCover;
    /** The cover again, under the name TypedDispatchTask uses. */
    public final ImageView coverImage;
    public final ImageView ivFavorite;
    public final TextView tvName;
    public final TextView tvSubtitle;
    public final TextView tvHighVersion;
    public final TextView ivVip;
    public final CommonCustomTextView tagVersion;
    public final CommonCustomTextView ivNew;
    public final TextView extraTag;
    public final ConstraintLayout layoutItem;
    public final View extraMark;

    public AlbumDetailItemBinding(DataBindingComponent bindingComponent, View root, ImageView ivCover,
            ImageView ivFavorite, TextView tvName, TextView tvSubtitle, TextView tvHighVersion, TextView ivVip,
            CommonCustomTextView tagVersion, CommonCustomTextView ivNew, TextView extraTag,
            ConstraintLayout layoutItem, View extraMark) {
        super((Object) bindingComponent, root, 0);
        this.ivCover = ivCover;
        this.coverImage = ivCover;
        this.ivFavorite = ivFavorite;
        this.tvName = tvName;
        this.tvSubtitle = tvSubtitle;
        this.tvHighVersion = tvHighVersion;
        this.ivVip = ivVip;
        this.tagVersion = tagVersion;
        this.ivNew = ivNew;
        this.extraTag = extraTag;
        this.layoutItem = layoutItem;
        this.extraMark = extraMark;
    }
}
