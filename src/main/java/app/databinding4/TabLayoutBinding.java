/*
 * Abstract holder for the views of a tab screen: a toolbar, title and subtitle texts, two images,
 * frames, a bottom bar, a sliding tab strip and a view pager. The constructor takes each view
 * already found and stores it in a final field. Subclasses add the flag and rebind logic.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import view.SlidingTabNewLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ConstraintLayout toolbar;
    public final TextView titleText;
    public final ImageView tabIcon;
    public final FrameLayout tabContainer;
    public final LinearLayout bottomBar;
    public final ImageView iconImage;
    public final SlidingTabNewLayout slidingTabs;
    public final TextView subtitleText;
    public final TextView titleLabel;
    public final ViewPager viewPager;

    public TabLayoutBinding(DataBindingComponent component, View root, FrameLayout frameContainer, ConstraintLayout toolbar, TextView titleText, ImageView tvMessage, FrameLayout contentFrame, LinearLayout bottomBar, ImageView iconImage, SlidingTabNewLayout tabLayout, TextView leftText, TextView rightText, ViewPager viewPager) {
        // Passes 0 as the count of observed local fields, so this binding watches no observable
        // objects.
        super(((Object) component), root, 0);
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        // Several parameter names differ from the fields they fill: tvMessage goes to tabIcon,
        // contentFrame to tabContainer, tabLayout to slidingTabs, leftText to subtitleText and
        // rightText to titleLabel.
        this.tabIcon = tvMessage;
        this.tabContainer = contentFrame;
        this.bottomBar = bottomBar;
        this.iconImage = iconImage;
        this.slidingTabs = tabLayout;
        this.subtitleText = leftText;
        this.titleLabel = rightText;
        this.viewPager = viewPager;
    }
}
