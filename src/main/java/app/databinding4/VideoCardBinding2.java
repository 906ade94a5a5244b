package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the large video card of the home feed: cover with its video frame, title, author and
 * counts. Its views are filled by the card's provider, which reads them through the base class;
 * the binding only type-checks its model.
 */
public abstract class VideoCardBinding2 extends databinding.VideoCardBinding {
    public final TextView durationView;
    public final LinearLayout infoLayout;
    public final TextView playCountView;
    public final TextView likeCountView;
    public final ImageView more;
    public final RelativeLayout coverGroup;
    public final FrameLayout videoLayouter;
    public final TextView commentCountView;
    public final TextView labelView;
    public final TextView authorName;
    public final TextView createTime;
    public final RoundedImageView coverView;
    public final TextView titleView;
    public final ImageView authorAvatar;

    public VideoCardBinding2(DataBindingComponent bindingComponent, View root, TextView durationView,
            LinearLayout infoLayout, TextView playCountView, TextView likeCountView, ImageView more,
            RelativeLayout coverGroup, FrameLayout videoLayouter, TextView commentCountView, TextView labelView,
            TextView authorName, TextView createTime, RoundedImageView coverView, TextView titleView,
            ImageView authorAvatar) {
        // The card's provider reads these views under its own names (databinding.VideoCardBinding).
        super(bindingComponent, root, videoLayouter, titleView, authorAvatar, authorName, durationView, playCountView,
                commentCountView, coverGroup, likeCountView, more, coverView, infoLayout, labelView, createTime);
        this.durationView = durationView;
        this.infoLayout = infoLayout;
        this.playCountView = playCountView;
        this.likeCountView = likeCountView;
        this.more = more;
        this.coverGroup = coverGroup;
        this.videoLayouter = videoLayouter;
        this.commentCountView = commentCountView;
        this.labelView = labelView;
        this.authorName = authorName;
        this.createTime = createTime;
        this.coverView = coverView;
        this.titleView = titleView;
        this.authorAvatar = authorAvatar;
    }
}
