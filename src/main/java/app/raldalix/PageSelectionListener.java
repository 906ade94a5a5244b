/*
 * Switches the content under the tab bar of VideoPlayActivityNew when a tab is chosen. Tab 2 hides
 * the ViewPager and shows a separate view found by a fixed id; any other tab shows the ViewPager
 * at that page. selectedTab remembers the last handled index, so a repeated event for the same tab
 * does nothing.
 */
package app.raldalix;

import com.jaldavan.player.VideoPlayActivityNew;

import app.databinding3.AbstractTabBinding;
import com.google.android.material.tabs.TabLayout;
import tabs.TabLayoutListener;

/**
 * VideoPlayActivityNew 页面切换监听器
 */
public final class PageSelectionListener implements TabLayoutListener {

    /**
     * -1 means no tab has been handled yet, so the first selection of any position, including 0,
     * passes the check in onTabSelected.
     */
    public int selectedTab = -1;
    public final VideoPlayActivityNew activity;

    public PageSelectionListener(VideoPlayActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        if (index == this.selectedTab) {
            return;
        }
        this.selectedTab = index;
        
        VideoPlayActivityNew a = this.activity;
        if (index == 2) {
            // 索引 2：隐藏 ViewPager，显示单独的视图
            ((AbstractTabBinding) a.binding).viewPager.setVisibility(android.view.View.GONE);
            a.findViewById(2131361977).setVisibility(android.view.View.VISIBLE);
        } else {
            // 其他标签：隐藏单独的视图，显示 ViewPager 并切换到对应页
            a.findViewById(2131361977).setVisibility(android.view.View.GONE);
            ((AbstractTabBinding) a.binding).viewPager.setVisibility(android.view.View.VISIBLE);
            ((AbstractTabBinding) a.binding).viewPager.setCurrentItem(index);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselection takes the same path, so it returns at once while selectedTab still holds
        // that index.
        onTabSelected(tab);
    }
}
