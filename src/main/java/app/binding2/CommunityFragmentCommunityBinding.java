package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds community_fragment_community: the community tab, its search and filter buttons over the
 * channel tabs and pages. It has no variables, so a pass only clears the dirty flags; the screen
 * fills the views of FeaturedViewModel.
 */
public final class CommunityFragmentCommunityBinding extends FeaturedViewModel {

    public CommunityFragmentCommunityBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, ImageView searchButton, TextView filterButton, TabLayout tabLayout,
            ViewPager viewPager) {
        super(bindingComponent, root, rootLayout, searchButton, filterButton, tabLayout, viewPager);
    }
}
