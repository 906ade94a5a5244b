package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import app.navigation.TabItemContainer;

/**
 * Stand-in for NavigationController (me.majiajie.pagerbottomtabstrip), which no registry serves:
 * only what this app calls. Holds the bar's tabs and, once joined to a ViewPager, keeps the two
 * in step: a tapped tab turns the pager, a turned page selects its tab.
 */
public class NavigationController {
    /** The row of tabs. */
    public final TabItemContainer tabContainer;

    public NavigationController(TabItemContainer tabContainer) {
        this.tabContainer = tabContainer;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabContainer.listener = index -> {
            if (viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, false);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabContainer.select(position);
            }
        });
        tabContainer.select(viewPager.getCurrentItem());
    }
}
