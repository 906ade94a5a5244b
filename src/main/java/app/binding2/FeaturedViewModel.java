package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base of the community tab's binding (under the name CommunityFragment gives it): the search
 * and filter buttons over the channel tabs and their pages. It binds no variable.
 */
public abstract class FeaturedViewModel extends ViewlessBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView searchButton;
    public final TextView filterButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FeaturedViewModel(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView searchButton, TextView filterButton, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.searchButton = searchButton;
        this.filterButton = filterButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
