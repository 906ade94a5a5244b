package app.databinding3;

import android.view.View;

/**
 * Base for a recommendation item: cover, root layout, badge, duration and title views, plus a
 * VideoRecommendViewModel.
 */
public abstract class AbstractVideoRecommendBinding extends androidx.databinding.ViewDataBinding {
    // views
    /** The cover again, under the name MultiCardProvider uses. */
    public final android.widget.ImageView ivCover;
    /** The badge text again, under the name MultiCardProvider uses (which shows the play count). */
    public final android.widget.TextView tvPlayCount;
    /** The root layout again, under the name MultiCardProvider uses (which takes taps on the item). */
    public final android.view.View layoutItem;
    @androidx.annotation.NonNull
    public final android.widget.ImageView coverView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView badgeView;
    @androidx.annotation.NonNull
    public final com.jaldavan.common.views.CommonCustomTextView durationView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    // variables
    public com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel viewModel;

    // constructor
    public AbstractVideoRecommendBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, android.widget.ImageView coverView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView badgeView, com.jaldavan.common.views.CommonCustomTextView durationView, android.widget.TextView titleView) {
        // No observable local fields are tracked.
        super((Object) bindingComponent, root, 0);
        // The views are final and set only here; subclasses read them but cannot replace them.
        this.coverView = coverView;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.durationView = durationView;
        this.titleView = titleView;
        this.ivCover = coverView;
        this.tvPlayCount = badgeView;
        this.layoutItem = rootLayout;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel viewModel);
}
