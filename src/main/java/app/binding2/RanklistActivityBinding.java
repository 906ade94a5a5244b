package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

/**
 * Binds activity_ranklist_layout: the rank list screen, a title bar over tabs and their pages. It
 * has no variables, so a pass only clears the dirty flags; the screen fills the views.
 */
public final class RanklistActivityBinding extends RankListBinding {

    public RanklistActivityBinding(DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
            TitleBar titleBar, ViewPager viewPager) {
        super(bindingComponent, root, tabLayout, titleBar, viewPager);
    }
}
