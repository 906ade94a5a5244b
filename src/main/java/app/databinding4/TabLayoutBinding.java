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

/**
 * Holds the views of the tab layout. A subclass supplies the index map and executeBindings.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ConstraintLayout toolbar;
    public final TextView titleText;
    public final ImageView tvMessage;
    public final FrameLayout contentFrame;
    public final LinearLayout bottomBar;
    public final ImageView iconImage;
    public final SlidingTabNewLayout tabLayout;
    public final TextView leftText;
    public final TextView rightText;
    public final ViewPager viewPager;

    /**
     * Each view is assigned once here, and all fields are final.
     */
    public TabLayoutBinding(DataBindingComponent component, View root, FrameLayout frameContainer, ConstraintLayout toolbar, TextView titleText, ImageView tvMessage, FrameLayout contentFrame, LinearLayout bottomBar, ImageView iconImage, SlidingTabNewLayout tabLayout, TextView leftText, TextView rightText, ViewPager viewPager) {
        // Zero observed local fields, which matches subclasses whose onFieldChange always returns
        // false.
        super(((Object) component), root, 0);
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvMessage = tvMessage;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.iconImage = iconImage;
        this.tabLayout = tabLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.viewPager = viewPager;
    }
}
