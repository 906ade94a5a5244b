package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

/**
 * The rank list screen's binding as RankListActivity reads it: the title bar over the tabs and
 * their pages. RanklistActivityBinding builds it from activity_ranklist_layout.
 */
public abstract class RankListBinding extends ViewlessBinding {
    public final TitleBar appBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected RankListBinding(DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
            TitleBar appBar, ViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
