/*
 * Declares the seventeen views of the author's home page as public final fields, which a generated
 * subclass supplies through the constructor, each parameter stored in the field of the same name.
 * Screen code reads the views through these fields and fills them itself, because there is no
 * model from which the binding could push values.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the author's home page: a collapsing header with the author's avatar, name, counts and
 * follow button over the tabs and pages of their content. It binds no variable.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final LinearLayout attentionLayout;
    public final AppBarLayout appBarLayout;
    /**
     * Material's CollapsingToolbarLayout collapses only as a direct child of an AppBarLayout
     * inside a CoordinatorLayout, so moving any of these three views out of that nesting in the
     * layout stops the header from collapsing.
     */
    public final CollapsingToolbarLayout collapsingLayout;
    public final Button followButton;
    public final LinearLayout fansLayout;
    public final RoundedImageView avatarImage;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Nothing in this class links tabLayout to viewPager; the screen that uses the binding must
     * connect them, or tab taps won't turn pages.
     */
    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final TextView attentionCountText;
    public final TextView descriptionText;
    public final TextView nameText;
    public final TextView fansCountText;
    public final TextView countText;
    public final RelativeLayout headerLayout;
    public final ImageView markImage;
    public final ViewPager viewPager;

    public HomeBinding(DataBindingComponent bindingComponent, View root, LinearLayout attentionLayout,
            AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingLayout, Button followButton,
            LinearLayout fansLayout, RoundedImageView avatarImage, CoordinatorLayout coordinatorLayout,
            TabLayout tabLayout, TitleBar titleBar, TextView attentionCountText, TextView descriptionText,
            TextView nameText, TextView fansCountText, TextView countText, RelativeLayout headerLayout,
            ImageView markImage, ViewPager viewPager) {
        // A local field count of 0 registers no observable fields, so no view here changes on its
        // own when data changes.
        super((Object) bindingComponent, root, 0);
        this.attentionLayout = attentionLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingLayout = collapsingLayout;
        this.followButton = followButton;
        this.fansLayout = fansLayout;
        this.avatarImage = avatarImage;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.attentionCountText = attentionCountText;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.fansCountText = fansCountText;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.markImage = markImage;
        this.viewPager = viewPager;
    }
}
